/*
 * Serializable mutable holder for one barrage entry, with text, avatar and user id, each a plain
 * string with its own getter and setter.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

/**
 * 分类任务中获取的弹幕数据
 */
public class TaskBarrageInfoEntity implements Serializable{
    private String information;
    private String user_avatar;
    /**
     * Unlike the int id in DanmuTagBean, this id is a string, and every getter here returns null
     * until its setter runs.
     */
    private String user_id;

    public String getInformation() {
        return information;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
