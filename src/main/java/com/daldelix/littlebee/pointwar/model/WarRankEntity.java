package com.daldelix.littlebee.pointwar.model;

/**
 * One row of a territory war ranking (tile_battle/leaderboard): a user, or for the group rank a
 * team named after its leader. tile_count is the number of tiles the rank is ordered by.
 */
public class WarRankEntity {
    private int sort;
    private String user_id;
    private String user_name;
    private String user_avatar;
    private String device_model;
    private int user_level;
    private int score_total;
    private int tile_count;
    private int member_count;

    public int getSort() {
        return sort;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getDevice_model() {
        return device_model;
    }

    public int getUser_level() {
        return user_level;
    }

    public int getScore_total() {
        return score_total;
    }

    public int getTile_count() {
        return tile_count;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public void setScore_total(int score_total) {
        this.score_total = score_total;
    }

    public void setTile_count(int tile_count) {
        this.tile_count = tile_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }
}
