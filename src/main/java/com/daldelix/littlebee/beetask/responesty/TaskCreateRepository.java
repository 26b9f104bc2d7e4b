package com.daldelix.littlebee.beetask.responesty;

import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.request.TaggedTaskInfo;
import com.daldelix.littlebee.beetask.model.request.TaggedTaskInfoCurrent;
import com.daldelix.littlebee.beetask.model.request.TaskCreate;
import com.daldelix.littlebee.beetask.model.request.UaTaskEnable;
import com.daldelix.littlebee.beetask.model.request.UserTag;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;

/**
 * Requests behind sharing a web page as a new web task: whether the page may become a task, the
 * tags to choose from, the new task, and its result.
 */
public class TaskCreateRepository extends BasePresenter {

    /**
     * Whether a page (its title, the address of its host and its url) may become a task.
     */
    public void verifyUrl(String title, String domainIp, String url, ResponseCallback<ReqeustData> callback) {
        UaTaskEnable request = new UaTaskEnable();
        request.setTask_title(title);
        request.setDomain_ip(domainIp);
        request.setTask_url(url);
        request(2, request, callback);
    }

    /**
     * The tags of a tag set (empty: all) of one tag type.
     */
    public void getTagList(String tagSet, String tagType, ResponseCallback<ReqeustData> callback) {
        UserTag request = new UserTag();
        request.setTag_set(tagSet);
        request.setTag_type(tagType);
        request(2, request, callback);
    }

    /**
     * The task's result as userId sees it (empty: the signed-in user); from is where the task
     * was opened, as in TaskRequester.getTaggedTaskInfo.
     */
    public void getAgreement(String taskId, String userId, int from, ResponseCallback<ReqeustData> callback) {
        if (from == 0 || from == 1) {
            TaggedTaskInfoCurrent request = new TaggedTaskInfoCurrent();
            request.setTask_id(taskId);
            request(2, request, callback);
        } else {
            TaggedTaskInfo request = new TaggedTaskInfo();
            request.setTask_id(taskId);
            request.setOthers_user_id(userId);
            request(2, request, callback);
        }
    }

    /**
     * Creates the web task; location (the user's, as JSON) may be null.
     */
    public void createTask(String sourceType, String location, String domainIp, String title, String tagIds, String url,
                           String score, ResponseCallback<ReqeustData> callback) {
        TaskCreate request = new TaskCreate();
        request.setSource_type(sourceType);
        request.setUser_location(location);
        request.setHost(domainIp);
        request.setTitle(title);
        request.setTag_id(tagIds);
        request.setShare_url(url);
        request.setContent_score(score);
        request(2, request, callback);
    }
}
