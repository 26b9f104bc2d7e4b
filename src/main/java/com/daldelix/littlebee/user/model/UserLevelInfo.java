package com.daldelix.littlebee.user.model;

import java.io.Serializable;

/**
 * A user's level and the progress toward the next one (reply of /user/level): coins, tiles and
 * invitees gathered against the next level's targets, and the exchange limits of the level.
 */
public class UserLevelInfo implements Serializable {
    public int current_level;
    public String frequency;
    public String quota;
    public String cycle;
    public int level_token;
    public int target_token;
    public int tiles_count;
    public int target_tiles;
    public int invitee_count;
    public int target_invitee;
}
