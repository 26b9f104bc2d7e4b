/*
 * Serializable holder for an area's exclusive-use state. Per the field comments it holds whether
 * the area is the largest, the exclusive time span, the expiry time, and the current holder's id,
 * name and avatar. There is no logic; values are only set and read.
 */
package com.daldelix.littlebee.home.model.entity;

import java.io.Serializable;

public class Exclusive implements Serializable {

    private boolean max = false;   //是否最大区域

    /**
     * No initializer, so like expireTime it starts at 0.
     */
    private int timeSpan ;  //独占时间

    private int expireTime = 0; //独占时间到期实际

    private String  exclusive_user_id;   //当前独占用户ID

    private String  exclusive_user_name;  //当前独占用户名

    private String  exclusive_user_avatar;  //当前独占用户头像

    public String getExclusive_user_avatar() {
        return exclusive_user_avatar;
    }

    public String getExclusive_user_id() {
        return exclusive_user_id;
    }

    public String getExclusive_user_name() {
        return exclusive_user_name;
    }

    public int getExpireTime() {
        return expireTime;
    }

    /**
     * Both getMax and isMax below return this same field, so either accessor style reads the same
     * value.
     */
    public boolean getMax() {
        return max;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public void setExclusive_user_avatar(String exclusive_user_avatar) {
        this.exclusive_user_avatar = exclusive_user_avatar;
    }

    public void setExclusive_user_id(String exclusive_user_id) {
        this.exclusive_user_id = exclusive_user_id;
    }

    public void setExclusive_user_name(String exclusive_user_name) {
        this.exclusive_user_name = exclusive_user_name;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setMax(boolean max) {
        this.max = max;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }


    public boolean isMax() {
        return max;
    }
}
