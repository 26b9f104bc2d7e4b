/*
 * Serializable menu entry with an int icon id, a menuName held as an int rather than text, and a
 * newTags string. The fields are declared between their accessors rather than at the top.
 */
package com.daldelix.littlebee.home.model.entity;

import java.io.Serializable;

public class MineMenuEntity implements Serializable {

    public int getIconid() {
        return iconid;
    }

    public int getMenuName() {
        return menuName;
    }

    private int iconid;

    public void setIconid(int iconid) {
        this.iconid = iconid;
    }

    public void setMenuName(int menuName) {
        this.menuName = menuName;
    }

    private int menuName;

    public String getNewTags() {
        return newTags;
    }

    public void setNewTags(String newTags) {
        this.newTags = newTags;
    }

    private String newTags;

}
