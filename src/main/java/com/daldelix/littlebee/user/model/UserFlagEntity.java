/*
 * Two public int flags, for avatar and name, both 0 until assigned.
 */
package com.daldelix.littlebee.user.model;

public class UserFlagEntity {
    public int avatarFlag = 0;
    public int nameFlag = 0;
}
