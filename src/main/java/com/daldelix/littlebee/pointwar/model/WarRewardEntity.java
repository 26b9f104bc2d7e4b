package com.daldelix.littlebee.pointwar.model;

/**
 * One reward tier of the territory war: holding {@code tiles} tiles pays {@code token} coins.
 * is_reached tells whether the user (or the team) has reached it.
 */
public class WarRewardEntity {
    private int tiles;
    private int token;
    private String reward_pic;
    private boolean is_reached;

    public int getTiles() {
        return tiles;
    }

    public int getToken() {
        return token;
    }

    public String getReward_pic() {
        return reward_pic;
    }

    public boolean isIs_reached() {
        return is_reached;
    }

    public void setTiles(int tiles) {
        this.tiles = tiles;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public void setReward_pic(String reward_pic) {
        this.reward_pic = reward_pic;
    }

    public void setIs_reached(boolean is_reached) {
        this.is_reached = is_reached;
    }
}
