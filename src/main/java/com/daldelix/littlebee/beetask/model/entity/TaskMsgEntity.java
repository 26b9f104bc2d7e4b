/*
 * Pairs an int code named what with a content string; this class does not implement Serializable.
 */
package com.daldelix.littlebee.beetask.model.entity;

public class TaskMsgEntity {

    private int what;
    private String content;

    public int getWhat() {
        return what;
    }

    public String getContent() {
        return content;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
