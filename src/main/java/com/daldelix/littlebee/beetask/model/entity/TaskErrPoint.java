/*
 * Describes one error point as a serializable bean: a desc text, a value string and a nested
 * TaskExEtity child carrying content, SimpleItem entries and an image string.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;

/**
 * 错误点
 *
 */
public class TaskErrPoint implements Serializable {
    private String desc;
    /**
     * Stored by reference; null until setChild is called.
     */
    private TaskExEtity child;
    private String value;

    public String getDesc() {
        return desc;
    }

    public TaskExEtity getChild() {
        return child;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setChild(TaskExEtity child) {
        this.child = child;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
