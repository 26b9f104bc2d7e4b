/*
 * Serializable holder for one pushed notice: its id, title, content, target, jump link and time as
 * strings, an int status and a read flag.
 */
package com.daldelix.littlebee.app.model;

import java.io.Serializable;

public class PushMessageEntity implements Serializable {

    private String content;
    /**
     * The time is kept as raw text, not parsed into a date type.
     */
    private String notice_time;
    private String id;
    private String target;
    private String title;
    /**
     * Defaults to 0 when never set.
     */
    private int status;
    private String jump_link;
    /**
     * False on a new entity until setRead is called.
     */
    private boolean isRead;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getJump_link() {
        return jump_link;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setRead(boolean read) {
        isRead = status == 3;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
