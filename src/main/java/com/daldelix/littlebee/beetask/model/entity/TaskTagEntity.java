/*
 * Collects the values of one evaluation submission: the task id, two scores, the selected tags and
 * a reason id, all as Strings. It does not implement Serializable, and no setter checks or
 * converts its input, so any formatting must happen before the setters are called.
 */
package com.daldelix.littlebee.beetask.model.entity;

/**
 * 广告评估提交实体类
 */

public class TaskTagEntity {
    private String taskId;//任务ID
    /**
     * Scores are Strings here, unlike the float content_avg_grade in TaskAgreeEntity, so a numeric
     * score must be converted before setAdScore or setContentScore.
     */
    private String adScore; // 广告内容分数
    private String contentScore;// 广告内容文案分数
    private String tags;//选择的标签值
    private String reasonid;//选择的不合格标签Id

    public String getAdScore() {
        return adScore;
    }

    public String getContentScore() {
        return contentScore;
    }

    public String getTaskId() {
        return taskId;
    }


    public String getTags() {
        return tags;
    }


    public void setAdScore(String adScore) {
        this.adScore = adScore;
    }

    public void setContentScore(String contentScore) {
        this.contentScore = contentScore;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getReasonid() {
        return reasonid;
    }

    public void setReasonid(String reasonid) {
        this.reasonid = reasonid;
    }


}
