/*
 * Public page data: token entries with total, used and today counts, user id and name. isLocal
 * starts false.
 */
package com.daldelix.littlebee.user.model;

import java.util.List;

public class UserTokenPageEntity {
    public boolean isLocal = false;
    public List<UserTokenEntity> userTokenEntities;
    public int total_token;
    public int used_token;
    public int today_token;
    public  String user_id;
    public  String user_name;
}
