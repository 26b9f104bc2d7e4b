package com.daldelix.littlebee.user.model;

import java.io.Serializable;

/**
 * An invitee in the friend team lists: who, the invite state and what they contributed.
 */
public class ContributeEntity implements Serializable {
    private String user_id;
    private String user_name;
    private String user_avatar;
    private String user_level;
    private String invite_status;
    private String invite_time;
    private int provide_bonus;
    private String block_reason;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getInvite_status() {
        return invite_status;
    }

    public void setInvite_status(String invite_status) {
        this.invite_status = invite_status;
    }

    public String getInvite_time() {
        return invite_time;
    }

    public void setInvite_time(String invite_time) {
        this.invite_time = invite_time;
    }

    public int getProvide_bonus() {
        return provide_bonus;
    }

    public void setProvide_bonus(int provide_bonus) {
        this.provide_bonus = provide_bonus;
    }

    public String getBlock_reason() {
        return block_reason;
    }

    public void setBlock_reason(String block_reason) {
        this.block_reason = block_reason;
    }
}
