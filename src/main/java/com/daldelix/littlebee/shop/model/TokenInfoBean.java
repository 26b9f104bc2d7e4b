/*
 * Serializable holder of task and score-change fields whose String getters never return null,
 * since each maps a null field to an empty string. Read state is stored as an int and exposed
 * through setRead and is_read as a boolean, and the disputed flag is kept as a string and read
 * only through isCreated_by_disputed. The two nested objects, domain_info and transmit_location,
 * are returned as stored and may be null.
 */
package com.daldelix.littlebee.shop.model;

import android.text.TextUtils;

import com.daldelix.littlebee.beetask.model.entity.ICPInfoBean;
import com.daldelix.littlebee.beetask.model.entity.TransmitLocationBeen;

import java.io.Serializable;

public class TokenInfoBean implements Serializable {
    /**
     * No setter or plain getter exists for this field; isCreated_by_disputed is its only reader
     * here.
     */
    private String created_by_disputed;

    private String change_id;

    private String change_reason;

    /**
     * Unlike the String fields, the int fields read as 0 when never set.
     */
    private int change_score;

    private String change_time;

    private ICPInfoBean domain_info;

    /**
     * Stored as an int rather than a boolean: setRead writes 1 or 0, and is_read treats any
     * nonzero value as read.
     */
    private int is_read;

    private String tagged_user_count;

    private String task_address;

    private String task_agreed_tag;

    private String task_icon;

    private String task_id;

    private String task_title;

    private int task_type;

    private String task_ua;  //用户代理

    private TransmitLocationBeen transmit_location;

    private String user_id;

    /**
     * Maps true to 1 and false to 0, the only two values this class itself writes into is_read.
     */
    public void setRead(boolean read) {
        if (read) {
            is_read = 1;
        }else {
            is_read = 0;
        }
    }

    /**
     * Every String getter here follows the same null-to-empty rule, so setting null and reading
     * back gives an empty string and callers need no null check.
     */
    public String getChange_id() {
        return change_id == null ? "" : change_id;
    }

    public String getChange_reason() {
        return change_reason == null ? "" : change_reason;
    }

    public int getChange_score() {
        return change_score;
    }

    public String getChange_time() {
        return change_time == null ? "" : change_time;
    }

    public ICPInfoBean getDomain_info() {
        return domain_info;
    }

    public String getTagged_user_count() {
        return tagged_user_count == null ? "" : tagged_user_count;
    }

    public String getTask_address() {
        return task_address == null ? "" : task_address;
    }

    public String getTask_agreed_tag() {
        return task_agreed_tag == null ? "" : task_agreed_tag;
    }

    public String getTask_icon() {
        return task_icon == null ? "" : task_icon;
    }

    public String getTask_id() {
        return task_id == null ? "" : task_id;
    }

    public String getTask_title() {
        return task_title == null ? "" : task_title;
    }

    public int getTask_type() {
        return task_type;
    }

    public String getTask_ua() {
        return task_ua == null ? "" : task_ua;
    }

    public TransmitLocationBeen getTransmit_location() {
        return transmit_location;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    /**
     * True only for the exact string 1; null, 0, true or any other text gives false, and
     * TextUtils.equals handles the null case without throwing.
     */
    public boolean isCreated_by_disputed() {
        if (TextUtils.equals(created_by_disputed, "1")) {
            return true;
        }
        return false;
    }

    /**
     * A stored value of 2 still counts as read, since only 0 means unread.
     */
    public boolean is_read() {
        return is_read != 0;
    }

    public void setChange_id(String change_id) {
        this.change_id = change_id;
    }

    public void setChange_reason(String change_reason) {
        this.change_reason = change_reason;
    }

    public void setChange_score(int change_score) {
        this.change_score = change_score;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public void setDomain_info(ICPInfoBean domain_info) {
        this.domain_info = domain_info;
    }

    public void setTagged_user_count(String tagged_user_count) {
        this.tagged_user_count = tagged_user_count;
    }

    public void setTask_address(String task_address) {
        this.task_address = task_address;
    }

    public void setTask_agreed_tag(String task_agreed_tag) {
        this.task_agreed_tag = task_agreed_tag;
    }

    public void setTask_icon(String task_icon) {
        this.task_icon = task_icon;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setTask_ua(String task_ua) {
        this.task_ua = task_ua;
    }

    public void setTransmit_location(TransmitLocationBeen transmit_location) {
        this.transmit_location = transmit_location;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
