/*
 * Serializable holder of a numeric user id, a text and an avatar string, read through getters
 * only.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

public class DanmuTagBean implements Serializable {

    private int user_id;
    private String information;
    private String user_avatar;

    /**
     * Null maps to an empty string here and for the avatar, so callers never get null strings.
     */
    public String getInformation() {
        return information==null?"":information;
    }


    public String getUser_avatar() {
        return user_avatar == null?"":user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }
}
