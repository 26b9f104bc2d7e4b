/*
 * Serializable holder of nine String fields for a domain record. Every getter returns an empty
 * string in place of null, while the setters store values as given, including null.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

public class ICPInfoBean implements Serializable{

    /**
     * All fields are Strings, so updated and audit_date are kept as text and never parsed here.
     */
    private String name;
    private String domain;
    private String type;
    private String updated;
    private String audit_date;
    private String license;
    private String company;
    private String user_avatar;
    private String user_name;

    /**
     * Null maps to "", so a record with no audit_date set returns "" rather than null.
     */
    public String getAudit_date() {
        return audit_date==null?"":audit_date;
    }

    public String getCompany() {
        return company==null?"":company;
    }

    public String getDomain() {
        return domain==null?"":domain;
    }

    public String getLicense() {
        return license==null?"":license;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getType() {
        return type==null?"":type;
    }

    public String getUpdated() {
        return updated==null?"":updated;
    }

    public String getUser_avatar() {
        return user_avatar==null?"":user_avatar;
    }

    public String getUser_name() {
        return user_name==null?"":user_name;
    }

    /**
     * Setters do no trimming or validation; a null stored here still reads back as "" through the
     * getter.
     */
    public void setAudit_date(String audit_date) {
        this.audit_date = audit_date;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
