/*
 * Pairs a tag_name with an int tagged_result in a serializable bean; tagged_result reads 0 until
 * setTagged_result is called.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

public class TaskUserTaggedInfo implements Serializable {

	private String tag_name;
	private int tagged_result;

	public String getTag_name() {
		return tag_name;
	}

	public int getTagged_result() {
		return tagged_result;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

	public void setTagged_result(int tagged_result) {
		this.tagged_result = tagged_result;
	}

}
