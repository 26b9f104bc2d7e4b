/*
 * Plain holder for invite content: title, URL, description and rule strings. None has a default,
 * so each getter returns null until its setter is called.
 */
package com.daldelix.littlebee.home.model.entity;

public class InviteEntity {

    private String invite_title;
    private String invite_url;
    private String invite_desc;
    private String invite_rule;


    public String getInvite_desc() {
        return invite_desc;
    }

    public String getInvite_rule() {
        return invite_rule;
    }

    public String getInvite_title() {
        return invite_title;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_desc(String invite_desc) {
        this.invite_desc = invite_desc;
    }

    public void setInvite_rule(String invite_rule) {
        this.invite_rule = invite_rule;
    }

    public void setInvite_title(String invite_title) {
        this.invite_title = invite_title;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }
}
