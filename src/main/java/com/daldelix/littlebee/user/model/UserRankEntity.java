/*
 * Serializable row of a ranking list. It holds a user id, name, avatar and device model, score
 * totals, changes and used amounts kept as strings, and an int position. Getters return the fields
 * as stored, so the strings may be null, with no "0" substitution as in UserInfoBean.
 */
package com.daldelix.littlebee.user.model;

import java.io.Serializable;

public class UserRankEntity implements Serializable {
    private String change_score;
    private String device_model;
    private String score_total;
    /**
     * Starts at -1, so a row whose setSort was never called reads as -1 rather than 0. Any value
     * passed to setSort, including 0, replaces it.
     */
    private int sort =-1;
    private String used_score;
    private String user_avatar;
    private String user_id;
    private String user_name;

    public String getChange_score() {
        return change_score;
    }

    public String getDevice_model() {
        return device_model;
    }

    /**
     * Scores are text here. Callers needing arithmetic must parse them and handle null themselves.
     */
    public String getScore_total() {
        return score_total;
    }

    public int getSort() {
        return sort;
    }

    public String getUsed_score() {
        return used_score;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setChange_score(String change_score) {
        this.change_score = change_score;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setScore_total(String score_total) {
        this.score_total = score_total;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUsed_score(String used_score) {
        this.used_score = used_score;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
