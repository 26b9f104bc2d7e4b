/*
 * Public-field holder pairing a title string with an int color.
 */
package com.daldelix.littlebee.home.model.entity;

public class PermissionCheckTitle {

    public String title;
    public int color;
}
