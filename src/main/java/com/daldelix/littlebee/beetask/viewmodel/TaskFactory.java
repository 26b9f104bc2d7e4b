/*
 * Holds the task list and the selected task for the task screens and derives what they show from
 * the selection: a title string, guide visibility posted through guideState, and the icon and tag
 * list for a task type. parseTagResult caches every response under the logged-in user and falls
 * back to that cache when no response is given. String results and agreement entities are relayed
 * to callbacks the screen registers, and two usage events go to the Umeng analytics agent. The
 * inherited DataStore data methods are left empty.
 */
package com.daldelix.littlebee.beetask.viewmodel;

import app.session.UserSession;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.DataStore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONValidator;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.BeeCatchServiceKt;
import com.daldelix.littlebee.app.model.BeeTaskGuideServiceKt;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.model.TaskIconCatchKt;
import com.daldelix.littlebee.beetask.model.TaskType;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.beetask.model.entity.TagBeanResult;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskFactory extends DataStore {


    /**
     * These are the only values posted to guideState.
     */
    public static final int STATE_SHOW_GUIDE = 2, STATE_HIDE_GUIDE = 3;

    /**
     * Searched by task id in selectTask and findTask.
     */
    List<FindItemBean> taskList = new ArrayList<FindItemBean>();

    /**
     * Null until selectTask finds a match; the title, guide and agreement methods all read it.
     */
    FindItemBean currentTask = null;

    /**
     * Declared as MutableLiveData but backed by a MediatorLiveData; the methods below use
     * postValue, so they may run on any thread.
     */
    public MutableLiveData<Integer> guideState = new MediatorLiveData<>();

    private ResultCallback<String> resultCallback;

    private ResultCallback<TaskAgreeEntity> entityCallback;

    /** Where the tasks on screen came from (BeeTaskViewModel.from), for the usage events. */
    private int taskFrom;

    /**
     * Writes nothing when no user is logged in, so every cached entry belongs to a user.
     */
    private void saveCache(String key, String json) {

        String loginUserId = UserSession.getUserId();

        if (ZeroPadUtils.isNotEmpty(loginUserId)) {

            BeeCatchServiceKt.insertCatchValue(key, loginUserId, json);

        }

    }

    /**
     * Returns an empty string when nobody is logged in; parseTagResult then validates that value
     * as JSON.
     */
    private String readCache(String key) {

        String loginUserId = UserSession.getUserId();


        if (ZeroPadUtils.isNotEmpty(loginUserId)) {

            return BeeCatchServiceKt.getCatchValue(loginUserId, key);
        }
        return "";
    }

    /**
     * Keeps the first task with an equal id; when none matches, currentTask keeps its previous
     * value instead of becoming null.
     */
    public void selectTask(String taskid) {
        for (FindItemBean task : taskList) {
            if (task.getTask_id().equals(taskid)) {
                currentTask = task;
                break;
            }
        }
    }

    /**
     * Same search as selectTask but leaves the selection unchanged; returns null when the id is
     * absent.
     */
    public FindItemBean findTask(String taskId) {

        for (FindItemBean task : taskList) {
            if (task.getTask_id().equals(taskId)) {
                return task;
            }
        }

        return null;
    }


    /**
     * Web tasks use a resource title when disputed and otherwise the address with a star prefix,
     * e.g. address "abc" gives "*abc"; image tasks use one of two resource titles and media tasks
     * one of two literal titles; other types, or no selection, give "".
     */
    public String getTaskTitle() {

        if (currentTask != null) {

            int type = currentTask.getTask_type();

            if (type == TaskType.TASK_WEB) {
                return currentTask.isCreated_by_disputed() ? BeeApplication.getInstance().getString(R.string.task_web_dispute_title) : String.format("*%s", currentTask.getTask_address());

            } else if (type == TaskType.TASK_IMAGE) {
                return currentTask.isCreated_by_disputed() ? BeeApplication.getInstance().getString(R.string.task_image_dispute_title) : BeeApplication.getInstance().getString(R.string.task_image_title);

            } else if (type == TaskType.TASK_MEDIA) {
                return currentTask.isCreated_by_disputed() ? "有争议的运营媒体审核" : "户外广告运营媒体审核";

            }
        }

        return "";
    }


    /**
     * Passes false for media tasks and true for image tasks to the guide store, and hides the
     * guide for any selected task; with no selection nothing is posted.
     */
    public void updateGuideShown() {

        if (currentTask != null) {
            if (currentTask.getTask_type() == TaskType.TASK_MEDIA) {
                BeeTaskGuideServiceKt.setTaskGuideShown(false);
            } else if (currentTask.getTask_type() == TaskType.TASK_IMAGE) {
                BeeTaskGuideServiceKt.setTaskGuideShown(true);
            }

            guideState.postValue(STATE_HIDE_GUIDE);

            return;
        }

    }


    /**
     * The stored flags are consulted only for belongType 1, and a task type other than image or
     * media leaves the result false. Example: belongType 1 on an image task whose flag is true
     * posts 2; any other belongType posts 3.
     */
    public void updateGuideState(int belongType) {

        if (currentTask == null) {
            return;
        }


        boolean isgone = false;

        if (belongType == 1) {

            int type = currentTask.getTask_type();

            if (type == TaskType.TASK_IMAGE) {
                isgone = BeeTaskGuideServiceKt.isShowGuideImage();
            } else if (type == TaskType.TASK_MEDIA) {
                isgone = BeeTaskGuideServiceKt.isShowMediaImage();
            }

        }

        if (isgone) {
            guideState.postValue(STATE_SHOW_GUIDE);
        } else {
            guideState.postValue(STATE_HIDE_GUIDE);
        }
        return;
    }

    /**
     * Drops the result when no callback is registered.
     */
    public void notifyResult(String result) {

        if (resultCallback != null) {
            resultCallback.onSuccess(result);
        }
    }

    /**
     * type selects the layout of the data: 0 and 2 read a "tag_list" array, and 1 builds tags from
     * a "reason" array; any other type leaves the tag list unset.
     */
    public TagBeanResult parseTagResult(int type, String code, ReqeustData data) {

        String json;
        // without response data the cached json is used instead
        if (data == null) {
            // The cache key is the prefix plus the type, e.g. type 1 uses "task_type1".
            json = readCache("task_type" + type);
        } else {
            json = data.getData();
            // Each fresh response overwrites the cached copy for the same type and user.
            saveCache("task_type" + type, json);
        }

        TagBeanResult result = new TagBeanResult();

        // Text that fastjson rejects as JSON yields an empty result instead of an exception.
        if (!JSONValidator.from(json).validate()) {
            return result;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);

            if (data == null) {
                // Without a response the icon comes from the icon cache keyed by code, so code
                // must be non-null on this path.
                result.setLocation_icon(TaskIconCatchKt.getSimpleCetch("" + code.toString()));
            } else {
                result.setLocation_icon(jsonObject.optString("location_icon"));
            }

            switch (type) {

                case 0://审核网页任务
                    result.setTaggList(JSON.parseArray(jsonObject.optString("tag_list"), TagBean.class));

                    break;
                case 1: {


                    JSONArray array = jsonObject.optJSONArray("reason");

                    List<TagBean> taggList = new ArrayList<>();

                    if (array != null) {

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject child = array.optJSONObject(i);

                            TagBean bean = new TagBean();

                            // Each reason entry's "desc" becomes the tag name and its "value" the
                            // tag id; the local flag marks tags that came from the cache.
                            bean.setTag_name(child.optString("desc"));

                            bean.setTag_id(child.optString("value"));
                            bean.setLocal(data == null);

                            taggList.add(bean);
                        }
                    }

                    result.setTaggList(taggList);

                }
                break;

                case 2://审核媒体任务

                    result.setTaggList(JSON.parseArray(jsonObject.optString("tag_list"), TagBean.class));

                    break;


            }


        } catch (JSONException e) {
            // A parse error keeps whatever fields were already set on the result.
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Copies the icon of the selected task onto the entity, so currentTask must be set whenever an
     * entity callback is registered.
     */
    public void applyAgreement(TaskAgreeEntity entity) {

        if (entityCallback != null) {
            entity.setTask_icon(currentTask.getTask_icon());
            entityCallback.onSuccess(entity);
        }
    }


    /**
     * Of the four DataStore methods, the two getters return null and the parse and cache methods
     * do nothing.
     */
    @Override
    public <D> D get(Class<D> cls) {
        return null;
    }

    @Override
    public <D> List<D> getList(Class<D> cls) {
        return null;
    }

    @Override
    public <D> void parseJson(String json, Class<D> cls) {

    }

    @Override
    public <D> void cacheJson(String json, Class<D> cls) {

    }

    /**
     * Sent as the label of the image preview event.
     */
    public void setTaskFrom(int taskFrom) {
        this.taskFrom = taskFrom;
    }

    /** Usage event: the photo environment (light, pressure ...) was shown over a task picture. */
    public void onEnvironmentShown(int from) {
        // Unlike onImagePreview, this event's label is the argument rather than taskFrom.
        MobclickAgent.onEvent(BeeApplication.getContext(), "task_environment_show", String.valueOf(from));
    }

    /** Usage event: a task picture was opened full screen. */
    public void onImagePreview() {
        MobclickAgent.onEvent(BeeApplication.getContext(), "task_image_preview", String.valueOf(taskFrom));
    }

    public FindItemBean getCurrentTask() {
        return currentTask;
    }

    public void setResultCallback(ResultCallback<String> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setEntityCallback(ResultCallback<TaskAgreeEntity> entityCallback) {
        this.entityCallback = entityCallback;
    }
}
