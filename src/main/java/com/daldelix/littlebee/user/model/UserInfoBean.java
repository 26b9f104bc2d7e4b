/*
 * Serializable snapshot of a user's account state: access token, identity, inviter, scores, task
 * counts and visibility switches. Many string getters never return null. They substitute "" for
 * text fields and "0" for score-like fields. Other strings, such as audit_state, country_code and
 * the inviter fields, come back as stored. Two boolean helpers turn the int ad and url visibility
 * values into yes or no by comparing them with 0. Every setter stores its argument unchanged, so
 * the null substitution happens only on read.
 */
package com.daldelix.littlebee.user.model;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    /**
     * An explicit id stops Java from deriving one from the class shape. Adding or removing fields
     * therefore does not by itself make older serialized copies fail to load, but changing this
     * value does.
     */
    private static final long serialVersionUID = 1L;
    private String access_token;
    /**
     * Read through both getAd_task_visible and iadVisiable. Any nonzero value counts as visible,
     * so 1 and 2 behave alike.
     */
    private int ad_task_visible;
    private int fresh_notice;

    private String audit_state;
    private String country_code;
    private String daily_ranking;
    private String device_model;
    private int id;
    private String inviter_avatar;
    private String inviter_id;
    private String inviter_name;
    private int latest_pixel;
    private String modify_pass;
    private int pass_ad_exam;
    private int pass_url_exam;
    private String score_change_unread;
    private int send_task_number;
    private String status;
    private int tagged_task_number;
    private int url_task_visible;
    private String user_avatar;
    private String user_exchanged_score;
    private String user_id;
    private int user_level;
    private String user_name;
    private String user_phone;
    private String user_score;
    private String user_signature;
    private String user_useful_score;
    private int wifi_count;
    /**
     * Uses the is prefix because it is a boolean. Defaults to false until setFresh_user is called.
     */
    private boolean fresh_user;

    public boolean isFresh_user() {
        return fresh_user;
    }

    public void setFresh_user(boolean fresh_user) {
        this.fresh_user = fresh_user;
    }

    public int getFresh_notice() {
        return fresh_notice;
    }

    public void setFresh_notice(int fresh_notice) {
        this.fresh_notice = fresh_notice;
    }

    /**
     * A missing token reads as an empty string, so callers can test its length or concatenate it
     * without a null check. A stored "" and a stored null look the same here.
     */
    public String getAccess_token() {
        return access_token == null ? "" : access_token;
    }

    public int getAd_task_visible() {
        return ad_task_visible;
    }

    public String getAudit_state() {
        // Unlike most string getters in this class, returns null when the field is unset.
        return audit_state;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getDaily_ranking() {
        return daily_ranking == null ? "" : daily_ranking;
    }

    public String getDeviceModel() {
        return device_model;
    }

    public int getId() {
        return id;
    }

    public String getInviter_avatar() {
        return inviter_avatar;
    }

    public String getInviter_id() {
        return inviter_id;
    }

    public String getInviter_name() {
        return inviter_name;
    }

    public int getLatest_pixel() {
        return latest_pixel;
    }

    public String getModify_pass() {
        return modify_pass;
    }

    /**
     * Null reads as "0" rather than "", so the result parses as a number. For example, a never-set
     * field gives "0", and Integer.parseInt turns that into 0.
     */
    public String getScore_change_unread() {
        return score_change_unread == null ? "0" : score_change_unread;
    }

    public int getSend_task_number() {
        return send_task_number;
    }

    /**
     * Null reads as "", so an unset status compares unequal to any non-empty value rather than
     * throwing.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public int getTagged_task_number() {
        return tagged_task_number;
    }

    public int getUrl_task_visible() {
        return url_task_visible;
    }

    /**
     * Avatar text defaults to "" when null, as do user_id, user_name, user_phone and
     * user_signature.
     */
    public String getUser_avatar() {
        return user_avatar == null ? "" : user_avatar;
    }

    public String getUser_exchanged_score() {
        return user_exchanged_score == null ? "0" : user_exchanged_score;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getUser_name() {
        return user_name == null ? "" : user_name;
    }

    public String getUser_phone() {
        return user_phone == null ? "" : user_phone;
    }

    /**
     * Score fields are strings that default to "0" when null. The same holds for
     * user_exchanged_score, user_useful_score and score_change_unread.
     */
    public String getUser_score() {
        return user_score == null ? "0" : user_score;
    }

    public String getUser_signature() {
        return user_signature == null ? "" : user_signature;
    }

    public String getUser_useful_score() {
        return user_useful_score == null ? "0" : user_useful_score;
    }

    public int getWifi_count() {
        return wifi_count;
    }

    /**
     * True for any nonzero ad_task_visible: 0 gives false, while 1 or -1 gives true.
     */
    public boolean iadVisiable() {
        return ad_task_visible != 0;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAd_task_visible(int ad_task_visible) {
        this.ad_task_visible = ad_task_visible;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setDaily_ranking(String daily_ranking) {
        this.daily_ranking = daily_ranking;
    }

    public void setDeviceModel(String device_model) {
        this.device_model = device_model;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviter_avatar(String inviter_avatar) {
        this.inviter_avatar = inviter_avatar;
    }

    public void setInviter_id(String inviter_id) {
        this.inviter_id = inviter_id;
    }

    public void setInviter_name(String inviter_name) {
        this.inviter_name = inviter_name;
    }

    public void setLatest_pixel(int latest_pixel) {
        this.latest_pixel = latest_pixel;
    }

    public void setModify_pass(String modify_pass) {
        this.modify_pass = modify_pass;
    }

    public void setPass_ad_exam(int pass_ad_exam) {
        this.pass_ad_exam = pass_ad_exam;
    }

    public void setPass_url_exam(int pass_url_exam) {
        this.pass_url_exam = pass_url_exam;
    }

    public void setScore_change_unread(String score_change_unread) {
        this.score_change_unread = score_change_unread;
    }

    public void setSend_task_number(int send_task_number) {
        this.send_task_number = send_task_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTagged_task_number(int tagged_task_number) {
        this.tagged_task_number = tagged_task_number;
    }

    public void setUrl_task_visible(int url_task_visible) {
        this.url_task_visible = url_task_visible;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_exchanged_score(String user_exchanged_score) {
        this.user_exchanged_score = user_exchanged_score;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public void setUser_useful_score(String user_useful_score) {
        this.user_useful_score = user_useful_score;
    }

    public void setWifi_count(int wifi_count) {
        this.wifi_count = wifi_count;
    }

    /**
     * Applies the same nonzero test as iadVisiable to url_task_visible. The setter stores any int,
     * so a value of 5 also enables it.
     */
    public boolean urlEnable() {
        return url_task_visible != 0;
    }
}
