/*
 * Serializable tree node. Each entry holds an int tab name, a string tab value, two int drawable
 * fields and a list of children of the same type, so nesting can go to any depth. Fields declared
 * between the accessors behave as ordinary private fields.
 */
package com.daldelix.littlebee.user.model;

import java.io.Serializable;
import java.util.List;

public class UserTokenEntity implements Serializable {
    private int rdrawableid;
    public int getRdrawableid() {
        return rdrawableid;
    }

    public void setRdrawableid(int rdrawableid) {
        this.rdrawableid = rdrawableid;
    }

    public List<UserTokenEntity> getChild() {
        return child;
    }

    public void setChild(List<UserTokenEntity> child) {
        this.child = child;
    }

    /**
     * Null until setChild is called. getChild returns this same list, so changes made through it
     * affect this node.
     */
    private List<UserTokenEntity> child;

    public int getDrawableid() {
        return drawableid;
    }

    public void setDrawableid(int drawableid) {
        this.drawableid = drawableid;
    }

    private int drawableid;
    private int tabName;
    private String tabValue;

    public int getTabName() {
        return tabName;
    }

    public void setTabName(int tabName) {
        this.tabName = tabName;
    }

    public String getTabValue() {
        return tabValue;
    }

    public void setTabValue(String tabValue) {
        this.tabValue = tabValue;
    }
}
