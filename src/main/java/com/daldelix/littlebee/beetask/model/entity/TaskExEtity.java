/*
 * Holds a condition as a serializable bean: content text, a list of SimpleItem entries and an
 * image string, with getFirstItem giving direct access to the head of the list.
 */
package com.daldelix.littlebee.beetask.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 条件
 *
 */
public class TaskExEtity implements Serializable {
    private String content;
    private List<SimpleItem> simpleItems;
    private String yourImage;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<SimpleItem> getSimpleItems() {
        return simpleItems;
    }

    public void setSimpleItems(List<SimpleItem> simpleItems) {
        this.simpleItems = simpleItems;
    }

    public String getYourImage() {
        return yourImage;
    }

    public void setYourImage(String yourImage) {
        this.yourImage = yourImage;
    }

    /**
     * Returns null both when the list was never set and when it is empty, so callers need a single
     * null check; otherwise returns the element at index 0.
     */
    public SimpleItem getFirstItem() {
        if (simpleItems != null && simpleItems.size() > 0) {
            return simpleItems.get(0);
        } else {
            return null;
        }
    }
}
