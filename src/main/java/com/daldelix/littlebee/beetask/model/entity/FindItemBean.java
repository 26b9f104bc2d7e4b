/*
 * Serializable data holder for one task entry, filled and read through getters and setters that do
 * no checks on the values they take. Most String getters turn a null field into an empty string.
 * The rest, along with the nested domain_info, tagged_info and transmit_location getters, return
 * the field as stored and can yield null. Two methods derive values: getEnvironment packs
 * proximity, light, pressure and altitude into a new TaskEnvironmentEntity, and
 * isCreated_by_disputed reads created_by_disputed as a flag. Java serialization also writes the
 * nested list and objects, so each of them must be serializable or writing throws
 * NotSerializableException.
 */
package com.daldelix.littlebee.beetask.model.entity;

import android.text.TextUtils;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.io.Serializable;
import java.util.List;

public class FindItemBean implements Serializable{


    /**
     * Local flags with no link to the other fields; both start false and change only through
     * setTagged and setUserDisputed.
     */
    private boolean isTagged=false;
    /**
     * Plain ints, so a missing value reads as 0 rather than null.
     */
    private int task_type;
    private int user_tagged_status;
    private String task_id;
    private String task_title;
    private String task_icon;
    private String tag_set;
    private String min_utt_id;
    private String region_point;
    private String is_read;//”1”:已读，”0”:未读，
    private String film_location_desc;//handler실제상황
    private int film_location_value;//handler점수
    private String device_model;//handler Mobile Phone model
    /**
     * Copied into the size slot of getEnvironment's result, not into a slot of its own name.
     */
    private String proximity;

    /**
     * Builds a fresh TaskEnvironmentEntity on each call from the current proximity, light,
     * pressure and altitude. None of them is defaulted, so nulls pass straight through, and later
     * setter calls do not change an entity already returned.
     */
    public TaskEnvironmentEntity getEnvironment(){
        TaskEnvironmentEntity taskEnvironmentEntity=new TaskEnvironmentEntity();
        taskEnvironmentEntity.setSize(proximity);
        taskEnvironmentEntity.setLight(light);
        taskEnvironmentEntity.setPressure(pressure);
        taskEnvironmentEntity.setAlthtude(altitude);
        return taskEnvironmentEntity;
    }

    private String task_agreed_tag;
    private String user_name;
    private String user_avatar;
    /**
     * light, pressure and altitude have raw getters that may return null; they are also the other
     * inputs of getEnvironment.
     */
    private String light;
    private String pressure;
    private String altitude;
    private String task_ua ;
    private String ad_address;
    private boolean userDisputed=false;
    private String user_id;
    private String transmit_time;
    private String task_address;
    private String city_name;
    private String tagged_name;
    private String tagged_user_count;

    private String created_by_disputed;//是否来自用户自己(0:否；1:是)

    /**
     * Can be true only when the stored text equals "1"; null, "0", " 1" or any other text gives
     * false.
     */
    public boolean isCreated_by_disputed(){
        return ZeroPadUtils.isNotEmpty(created_by_disputed)&& TextUtils.equals(created_by_disputed,"1");
    }

    /**
     * Nested values with raw getters; any of them may be null when not set.
     */
    private List<TaskUserTaggedInfo> tagged_info;
    private ICPInfoBean domain_info;
    private String tag_type;
    private TransmitLocationBeen transmit_location;

    /**
     * change_score is an int and reads 0 when unset; the other three change fields are Strings and
     * read null.
     */
    private String change_id;
    private String change_reason;
    private int change_score;
    private String change_time;
    /**
     * Returns the field as stored, so callers must handle null here, unlike the getters that map
     * null to an empty string.
     */
    public String getAd_address() {
        return ad_address;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getChange_id() {
        return change_id;
    }

    public String getChange_reason() {
        return change_reason;
    }

    public int getChange_score() {
        return change_score;
    }

    public String getChange_time() {
        return change_time;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * Null maps to an empty string, so after setDevice_model(null) this returns "". Every getter
     * written with the ?: form in this class uses the same mapping.
     */
    public String getDevice_model() {
        return device_model==null?"":device_model;
    }

    public ICPInfoBean getDomain_info() {
        return domain_info;
    }

    public String getFilm_location_desc() {
        return film_location_desc==null?"":film_location_desc;
    }

    public int getFilm_location_value() {
        return film_location_value;
    }

    /**
     * Returned raw, so a null is possible and must be checked before comparing with the read and
     * unread codes.
     */
    public String getIs_read() {
        return is_read;
    }

    public String getLight() {
        return light;
    }

    public String getMin_utt_id() {
        return min_utt_id==null?"":min_utt_id;
    }

    public String getPressure() {
        return pressure;
    }

    public String getProximity() {
        return proximity;
    }

    public String getRegion_point() {
        return region_point;
    }

    public String getTag_set() {
        return tag_set==null?"":tag_set;
    }

    public String getTag_type() {
        return tag_type==null?"":tag_type;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<TaskUserTaggedInfo> getTagged_info() {
        return tagged_info;
    }

    public String getTagged_name() {
        return tagged_name==null?"":tagged_name;
    }

    public String getTagged_user_count() {
        return tagged_user_count==null?"":tagged_user_count;
    }

    public String getTask_address() {
        return task_address==null?"":task_address;
    }

    public String getTask_agreed_tag() {
        return task_agreed_tag==null?"":task_agreed_tag;
    }

    public String getTask_icon() {
        return task_icon==null?"":task_icon;
    }

    /**
     * Never null: a null or unset id yields "", which callers may need to treat as no id.
     */
    public String getTask_id() {
        return task_id==null?"":task_id;
    }

    public String getTask_title() {
        return task_title==null?"":task_title;
    }

    /**
     * Returned as stored, and 0 when never set.
     */
    public int getTask_type() {
        return task_type;
    }

    public String getTask_ua() {
        return task_ua==null?"":task_ua;
    }

    public TransmitLocationBeen getTransmit_location() {
        return transmit_location;
    }

    public String getTransmit_time() {
        return transmit_time;
    }

    public String getUser_avatar() {
        return user_avatar==null?"":user_avatar;
    }

    public String getUser_id() {
        return user_id==null?"":user_id;
    }

    public String getUser_name() {
        return user_name==null?"":user_name;
    }

    public int getUser_tagged_status() {
        return user_tagged_status;
    }

    /**
     * Reads the isTagged flag, which is separate from user_tagged_status; setting one does not
     * update the other.
     */
    public boolean isTagged() {
        return isTagged;
    }

    public boolean isUserDisputed() {
        return userDisputed;
    }

    public void setAd_address(String ad_address) {
        this.ad_address = ad_address;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setChange_id(String change_id) {
        this.change_id = change_id;
    }

    public void setChange_reason(String change_reason) {
        this.change_reason = change_reason;
    }

    public void setChange_score(int change_score) {
        this.change_score = change_score;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * This value is read only by isCreated_by_disputed; no getter returns the raw text.
     */
    public void setCreated_by_disputed(String created_by_disputed) {
        this.created_by_disputed = created_by_disputed;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDomain_info(ICPInfoBean domain_info) {
        this.domain_info = domain_info;
    }

    public void setFilm_location_desc(String film_location_desc) {
        this.film_location_desc = film_location_desc;
    }

    public void setFilm_location_value(int film_location_value) {
        this.film_location_value = film_location_value;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public void setMin_utt_id(String min_utt_id) {
        this.min_utt_id = min_utt_id;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    /**
     * Changes the size value of the next getEnvironment result.
     */
    public void setProximity(String proximity) {
        this.proximity = proximity;
    }

    public void setRegion_point(String region_point) {
        this.region_point = region_point;
    }

    public void setTag_set(String tag_set) {
        this.tag_set = tag_set;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setTagged(boolean tagged) {
        isTagged = tagged;
    }

    /**
     * Keeps the passed list reference, so later changes the caller makes to that list are visible
     * through getTagged_info.
     */
    public void setTagged_info(List<TaskUserTaggedInfo> tagged_info) {
        this.tagged_info = tagged_info;
    }

    public void setTagged_name(String tagged_name) {
        this.tagged_name = tagged_name;
    }

    public void setTagged_user_count(String tagged_user_count) {
        this.tagged_user_count = tagged_user_count;
    }

    public void setTask_address(String task_address) {
        this.task_address = task_address;
    }

    public void setTask_agreed_tag(String task_agreed_tag) {
        this.task_agreed_tag = task_agreed_tag;
    }

    public void setTask_icon(String task_icon) {
        this.task_icon = task_icon;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setTask_ua(String task_ua) {
        this.task_ua = task_ua;
    }

    public void setTransmit_location(TransmitLocationBeen transmit_location) {
        this.transmit_location = transmit_location;
    }

    public void setTransmit_time(String transmit_time) {
        this.transmit_time = transmit_time;
    }

    public void setUserDisputed(boolean userDisputed) {
        this.userDisputed = userDisputed;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * No range check is done; any int is stored.
     */
    public void setUser_tagged_status(int user_tagged_status) {
        this.user_tagged_status = user_tagged_status;
    }
}
