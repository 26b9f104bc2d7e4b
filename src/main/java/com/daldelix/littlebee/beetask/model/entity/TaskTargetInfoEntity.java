/*
 * Holds one tag's statistics as a serializable bean: an id, a name, the tagged count and
 * percentage as floats, and two flags. compareTo orders entries only by whether the name starts
 * with "不合格", so a sort places those names last and ignores every other field.
 */
package com.daldelix.littlebee.beetask.model.entity;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.io.Serializable;

public class TaskTargetInfoEntity implements Serializable, Comparable<TaskTargetInfoEntity> {

	private String tag_id;
	private String tag_name;
	private float tagged_count;
	private float tagged_per;
	private boolean tag_is_agreed;
	private boolean user_is_tagged;

	/**
	 * Entries whose name starts with "不合格" sort after the others; entries of the same kind keep
	 * their order.
	 */
	@Override
	public int compareTo(TaskTargetInfoEntity taskTargetInfoEntity) {
		// The isNotEmpty check runs before startsWith, so startsWith is called only on names that
		// check accepts.
		boolean unqualified = ZeroPadUtils.isNotEmpty(tag_name) && tag_name.startsWith("不合格");
		// Reads the other entry's field directly, so passing a null entry throws
		// NullPointerException.
		boolean otherUnqualified = ZeroPadUtils.isNotEmpty(taskTargetInfoEntity.tag_name)
				&& taskTargetInfoEntity.tag_name.startsWith("不合格");
		// Boolean.compare puts false before true: with this name "不合格X" and the other "Y", the
		// result is 1, so this entry sorts after; two names of the same kind give 0.
		return Boolean.compare(unqualified, otherUnqualified);
	}

	public String getTag_name() {
		return tag_name;
	}

	public float getTagged_count() {
		return tagged_count;
	}

	public float getTagged_per() {
		return tagged_per;
	}

	public boolean isTag_is_agreed() {
		return tag_is_agreed;
	}

	public boolean isUser_is_tagged() {
		return user_is_tagged;
	}

	public String getTag_id() {
		return tag_id;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

	public void setTagged_count(float tagged_count) {
		this.tagged_count = tagged_count;
	}

	public void setTagged_per(float tagged_per) {
		this.tagged_per = tagged_per;
	}

	public void setTag_is_agreed(boolean tag_is_agreed) {
		this.tag_is_agreed = tag_is_agreed;
	}

	public void setUser_is_tagged(boolean user_is_tagged) {
		this.user_is_tagged = user_is_tagged;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}

}
