/*
 * Carries three int visibility settings for ad, media and url tasks through plain getters and
 * setters. Any int is stored unchecked, and a new instance reads 0 for all three. UserInfoBean, by
 * contrast, treats any nonzero ad or url value as visible.
 */
package com.daldelix.littlebee.user.model;

public class SettingTaskStatesEntity {
    private int ad_task_visible;
    private int media_task_visible;
    private int url_task_visible;

    public int getAd_task_visible() {
        return ad_task_visible;
    }

    public int getMedia_task_visible() {
        return media_task_visible;
    }

    public int getUrl_task_visible() {
        return url_task_visible;
    }

    public void setAd_task_visible(int ad_task_visible) {
        this.ad_task_visible = ad_task_visible;
    }

    public void setMedia_task_visible(int media_task_visible) {
        this.media_task_visible = media_task_visible;
    }

    public void setUrl_task_visible(int url_task_visible) {
        this.url_task_visible = url_task_visible;
    }
}
