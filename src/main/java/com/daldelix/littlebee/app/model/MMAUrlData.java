/*
 * Holds three plain strings, a click value, an impression value and a pid, with no checks, so each
 * is null until it is set.
 */
package com.daldelix.littlebee.app.model;

public class MMAUrlData {
    private String click;
    private String impression;
    private String pid;

    public String getClick() {
        return click;
    }

    public String getImpression() {
        return impression;
    }

    public String getPid() {
        return pid;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
