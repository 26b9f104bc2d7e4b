/*
 * Plain data holder for a user's tile-battle standing: a token total, personal and team tile
 * counts, two reward lists, and the user's name and avatar. The getters and setters only store and
 * return fields. They do no validation or copying, so a getter returns the same list object that
 * was set.
 */
package com.daldelix.littlebee.pointwar.model;

import java.util.List;

public class WarSituation {
    private int all_token;
    /**
     * Both reward lists stay null until their setters run, so code that iterates them must handle
     * null.
     */
    private List<WarRewardEntity> person_reward;
    private int pertiles_count;
    private List<WarRewardEntity> team_reward;
    private int teamtiles_count;
    private String user_avatar;
    private String user_name;

    public int getAll_token() {
        return all_token;
    }

    public List<WarRewardEntity> getPerson_reward() {
        return person_reward;
    }

    public int getPertiles_count() {
        return pertiles_count;
    }

    public List<WarRewardEntity> getTeam_reward() {
        return team_reward;
    }

    public int getTeamtiles_count() {
        return teamtiles_count;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAll_token(int all_token) {
        this.all_token = all_token;
    }

    public void setPerson_reward(List<WarRewardEntity> person_reward) {
        this.person_reward = person_reward;
    }

    public void setPertiles_count(int pertiles_count) {
        this.pertiles_count = pertiles_count;
    }

    public void setTeam_reward(List<WarRewardEntity> team_reward) {
        this.team_reward = team_reward;
    }

    public void setTeamtiles_count(int teamtiles_count) {
        this.teamtiles_count = teamtiles_count;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
