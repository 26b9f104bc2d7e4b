package com.daldelix.littlebee.beetask.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;

import java.util.List;

/**
 * View model of the share page (TaskShareWebActivity): the steps of TaskCreateViewModel under
 * the names the page uses. The url comes from the page's intent (copied from the clipboard, or
 * sent from another app's share menu); once the page's title is known the url is checked; the
 * chosen tags and score make the task, whose result can then be looked at.
 */
public class TaskShareViewModel extends TaskCreateViewModel {

    public TaskShareViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The shared url, handed to callback (null when the intent carries none).
     */
    public void fetchUrl(Intent intent, ResultCallback<String> callback) {
        parseShareIntent(intent, callback);
    }

    /**
     * callback gets the check of the url: "SUCCESS" when the page may become a task, otherwise
     * the reason why not.
     */
    public void fetchButtonState(ResultCallback<String> callback) {
        setResultCallback(callback);
    }

    /**
     * The loaded page's title starts the check of the url. The snapshot (imagePath) isn't sent:
     * the share request carries no picture.
     */
    public void setPageInfo(String title, String imagePath) {
        resolveShareHost(title, null);
    }

    public void loadTags(ResultCallback<List<TagBean>> callback) {
        loadTagList(callback);
    }

    /**
     * Creates the task with the chosen tags and score; callback gets the new task's id, or
     * "NEED_SHOW_GEETEST" when the captcha must be passed first.
     */
    public void submitScore(String score, String tags, ResultCallback<String> callback) {
        submitTask(tags, score, callback);
    }

    public void fetchResult(String taskId, ResultCallback<TaskAgreeEntity> callback) {
        fetchAgreement(taskId, callback);
    }

    /**
     * Whether the task is logged with the server and its result came: from then on the page's
     * button shows the result instead of the tags.
     */
    public boolean isLoggedIn() {
        return isAgreed();
    }
}
