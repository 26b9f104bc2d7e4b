/*
 * Holds one task's review-tag result as a plain serializable bean: scores kept as strings, a float
 * average, lists of TaskTargetInfoEntity tags, task identity fields, and a parallel set of
 * disputed_* fields. Every field is read and written only through its own getter and setter. No
 * setter checks or copies its argument, so lists are stored by reference. Only
 * getDisputed_change_score_sum adds logic, substituting "0" for a value that
 * ZeroPadUtils.isNotEmpty rejects.
 */
package com.daldelix.littlebee.beetask.model.entity;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 审核标签数据
 */
public class TaskAgreeEntity implements Serializable {
    /**
     * Scores and counts in this class are Strings, not numbers, so callers must parse them;
     * content_avg_grade is the one float among them.
     */
    private String ad_avg_grade;
    private String change_score_sum;
    private float content_avg_grade;
    /**
     * TaskTargetInfoEntity is Comparable, so sorting this list moves names that start with "不合格"
     * to the end.
     */
    private List<TaskTargetInfoEntity> tag_info_list;
    private String tagged_name;
    private String tagged_user_count;
    private String task_agreed_tag_name;
    private boolean task_is_agreed;
    private String user_tagged_name;
    /**
     * Primitive int, so it reads 0 until setTask_type is called; disputed_task_agreed_by_admin and
     * from behave the same way.
     */
    private int task_type;
    private boolean have_disputed_task;

    private String userid;
    private String taskid;
    private String task_icon;
    private String scene;

    private boolean disputed_task_is_agreed;

    private int disputed_task_agreed_by_admin;

    /**
     * Read through getDisputed_change_score_sum, which returns "0" in place of a value rejected by
     * ZeroPadUtils.isNotEmpty; the field itself keeps whatever was set.
     */
    private String disputed_change_score_sum;

    /**
     * 争议标签
     */
    private List<TaskTargetInfoEntity> disputed_agreed_tag_info_list;

    private boolean is_reach_number_to_disputed;

    private int from;

    /**
     * 当前是否为审核新增的标签
     */
    private boolean isCreatebyDispute;

    public String getAd_avg_grade() {
        return ad_avg_grade;
    }

    public String getChange_score_sum() {
        return change_score_sum;
    }

    public float getContent_avg_grade() {
        return content_avg_grade;
    }

    public List<TaskTargetInfoEntity> getTag_info_list() {
        return tag_info_list;
    }

    public String getTagged_name() {
        return tagged_name;
    }

    public String getTagged_user_count() {
        return tagged_user_count;
    }

    public String getTask_agreed_tag_name() {
        return task_agreed_tag_name;
    }

    /**
     * getTask_is_agreed and isTask_is_agreed read the same field, so either form gives the same
     * answer.
     */
    public boolean getTask_is_agreed() {
        return task_is_agreed;
    }

    public boolean isTask_is_agreed() {
        return task_is_agreed;
    }

    public String getUser_tagged_name() {
        return user_tagged_name;
    }

    public boolean isDisputed_task_is_agreed() {
        return disputed_task_is_agreed;
    }

    public String getUserid() {
        return userid;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getTask_icon() {
        return task_icon;
    }

    public String getScene() {
        return scene;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setAd_avg_grade(String ad_avg_grade) {
        this.ad_avg_grade = ad_avg_grade;
    }

    public void setChange_score_sum(String change_score_sum) {
        this.change_score_sum = change_score_sum;
    }

    public void setContent_avg_grade(float content_avg_grade) {
        this.content_avg_grade = content_avg_grade;
    }

    /**
     * Assigns the caller's list reference, so later changes to that list show through
     * getTag_info_list.
     */
    public void setTag_info_list(List<TaskTargetInfoEntity> tag_info_list) {
        this.tag_info_list = tag_info_list;
    }

    public void setTagged_name(String tagged_name) {
        this.tagged_name = tagged_name;
    }

    public void setTagged_user_count(String tagged_user_count) {
        this.tagged_user_count = tagged_user_count;
    }

    public void setTask_agreed_tag_name(String task_agreed_tag_name) {
        this.task_agreed_tag_name = task_agreed_tag_name;
    }

    public void setTask_is_agreed(boolean task_is_agreed) {
        this.task_is_agreed = task_is_agreed;
    }

    public void setUser_tagged_name(String user_tagged_name) {
        this.user_tagged_name = user_tagged_name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setTask_icon(String task_icon) {
        this.task_icon = task_icon;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setDisputed_task_is_agreed(boolean disputed_task_is_agreed) {
        this.disputed_task_is_agreed = disputed_task_is_agreed;
    }

    public int getDisputed_task_agreed_by_admin() {
        return disputed_task_agreed_by_admin;
    }

    public void setDisputed_task_agreed_by_admin(int disputed_task_agreed_by_admin) {
        this.disputed_task_agreed_by_admin = disputed_task_agreed_by_admin;
    }

    public List<TaskTargetInfoEntity> getDisputed_agreed_tag_info_list() {
        return disputed_agreed_tag_info_list;
    }

    public void setDisputed_agreed_tag_info_list(List<TaskTargetInfoEntity> disputed_agreed_tag_info_list) {
        this.disputed_agreed_tag_info_list = disputed_agreed_tag_info_list;
    }


    /**
     * Returns the stored sum only when ZeroPadUtils.isNotEmpty accepts it and the literal "0"
     * otherwise, so this getter can differ from what was passed to the setter.
     */
    public String getDisputed_change_score_sum() {
        return ZeroPadUtils.isNotEmpty(disputed_change_score_sum) ? disputed_change_score_sum : "0";
    }

    public void setDisputed_change_score_sum(String disputed_change_score_sum) {
        this.disputed_change_score_sum = disputed_change_score_sum;
    }

    /**
     * isIs_reach_number_to_disputed and getIs_reach_number_to_disputed both return this one field.
     */
    public boolean isIs_reach_number_to_disputed() {
        return is_reach_number_to_disputed;
    }

    public boolean getIs_reach_number_to_disputed() {
        return is_reach_number_to_disputed;
    }

    public void setIs_reach_number_to_disputed(boolean is_reach_number_to_disputed) {
        this.is_reach_number_to_disputed = is_reach_number_to_disputed;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Because the field name itself begins with "is", this accessor pair is
     * isCreatebyDispute/setCreatebyDispute, so JavaBeans tools see a property named
     * createbyDispute.
     */
    public boolean isCreatebyDispute() {
        return isCreatebyDispute;
    }

    public void setCreatebyDispute(boolean createbyDispute) {
        isCreatebyDispute = createbyDispute;
    }

    public boolean isHave_disputed_task() {
        return have_disputed_task;
    }

    public void setHave_disputed_task(boolean have_disputed_task) {
        this.have_disputed_task = have_disputed_task;
    }

}
