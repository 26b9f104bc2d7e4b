/*
 * Serializable holder of per-tag counts and flags with getters only. tag_name reads "" for null;
 * when unset, the numbers read 0 and the flags read false.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

public class TagInfoBean implements Serializable{


    /**
     * tag_id : 1
     * tag_name : 保持
     * tag_is_agreed : true
     * tagged_count : 0
     * tagged_per : 0
     */

    private int tag_id;
    private String tag_name;
    private boolean tag_is_agreed;
    private boolean user_is_tagged;

    public boolean isUser_is_tagged() {
        return user_is_tagged;
    }

    public int getTagged_count() {
        return tagged_count;
    }

    /**
     * A float, so fractional values survive; it reads 0.0 when unset.
     */
    public float getTagged_per() {
        return tagged_per;
    }

    private int tagged_count;
    private float tagged_per;

    public int getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name==null?"":tag_name;
    }


    public boolean isTag_is_agreed() {
        return tag_is_agreed;
    }


}
