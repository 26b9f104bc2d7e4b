package com.daldelix.littlebee.user.model;

/**
 * A range of user levels (bounds inclusive), as the server lists them.
 */
public class UserStep {
    private int minLevel;
    private int maxLevel;

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
