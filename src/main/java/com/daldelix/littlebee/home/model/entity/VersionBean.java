/*
 * Holds update information as strings: size, name, change notes, download URL and a force-update
 * value. Every getter turns null into an empty string, so an unset field reads as "" rather than
 * null.
 */
package com.daldelix.littlebee.home.model.entity;

public class VersionBean {

    private String ver_size;
    private String ver_name;
    private String ver_changes;
    private String ver_url;
    private String force_update;

    /**
     * force_update is text, not a boolean, so any check on it must compare strings; an unset value
     * reads as "".
     */
    public String getForce_update() {
        return force_update == null ? "" : force_update;
    }

    public String getVer_changes() {
        return ver_changes == null ? "" : ver_changes;
    }

    public String getVer_name() {
        return ver_name == null ? "" : ver_name;
    }

    public String getVer_size() {
        return ver_size == null ? "" : ver_size;
    }

    public String getVer_url() {
        return ver_url == null ? "" : ver_url;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public void setVer_changes(String ver_changes) {
        this.ver_changes = ver_changes;
    }

    public void setVer_name(String ver_name) {
        this.ver_name = ver_name;
    }

    public void setVer_size(String ver_size) {
        this.ver_size = ver_size;
    }

    public void setVer_url(String ver_url) {
        this.ver_url = ver_url;
    }
}
