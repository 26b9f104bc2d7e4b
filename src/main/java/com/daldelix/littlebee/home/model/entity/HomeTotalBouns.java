package com.daldelix.littlebee.home.model.entity;

/**
 * Invite bonus summary (reply of user/invite/bonus): number of invited friends, total bonus and
 * yesterday's bonus.
 */
public class HomeTotalBouns {
    private String invites;
    private String total_bonus;
    private String yesterday_bonus;

    public String getInvites() {
        return invites;
    }

    public void setInvites(String invites) {
        this.invites = invites;
    }

    public String getTotal_bonus() {
        return total_bonus;
    }

    public void setTotal_bonus(String total_bonus) {
        this.total_bonus = total_bonus;
    }

    public String getYesterday_bonus() {
        return yesterday_bonus;
    }

    public void setYesterday_bonus(String yesterday_bonus) {
        this.yesterday_bonus = yesterday_bonus;
    }
}
