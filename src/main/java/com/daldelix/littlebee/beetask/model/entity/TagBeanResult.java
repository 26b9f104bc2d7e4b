package com.daldelix.littlebee.beetask.model.entity;

import java.util.List;

/**
 * The tags offered for one task type, with the icon of the photo location they belong to.
 */
public class TagBeanResult {
    private String location_icon;
    private List<TagBean> taggList;

    public String getLocation_icon() {
        return location_icon;
    }

    public void setLocation_icon(String location_icon) {
        this.location_icon = location_icon;
    }

    public List<TagBean> getTaggList() {
        return taggList;
    }

    public void setTaggList(List<TagBean> taggList) {
        this.taggList = taggList;
    }
}
