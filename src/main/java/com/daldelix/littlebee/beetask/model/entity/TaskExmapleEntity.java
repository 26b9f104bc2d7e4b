package com.daldelix.littlebee.beetask.model.entity;

/**
 * 一张示例照片：图片地址与说明
 */
public class TaskExmapleEntity {
    private String desc;
    private String imageUrl;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
