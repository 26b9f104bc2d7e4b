/*
 * Turns a shared link into a new task. parseShareIntent pulls the url out of the launching intent.
 * resolveShareHost then looks up the url's host on a worker thread and hands off to urlHandler,
 * which asks the repository to verify the url and reports the outcome text through resultCallback.
 * submitTask sends the stored source id, source type, host and url together with the chosen tag
 * and message. Tag lists and the task agreement are fetched separately, and fetchAgreement records
 * success in the agreed flag.
 */
package com.daldelix.littlebee.beetask.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.model.LoadingModel;

import com.alibaba.fastjson.JSON;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.responesty.TaskCreateRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.HostLookup;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenlanex.netrequest.callback.ResponseCallback;

public class TaskCreateViewModel extends LoadingModel<TaskCreateRepository> {
    /**
     * Set only by a successful fetchAgreement and never reset here; read through isAgreed.
     */
    private boolean agreed;
    /**
     * Filled by parseShareIntent; read by resolveShareHost, the url check and submitTask.
     */
    private String shareUrl;
    /**
     * sourceId and sourceType come from resolveShareHost, and shareHost from the background
     * lookup; submitTask sends all three as they are, so they are still null if resolveShareHost
     * never ran or the lookup hasn't finished.
     */
    private String sourceId, shareHost, sourceType;
    /**
     * Receives the outcome of the url check; it is called without a null check, so
     * setResultCallback has to run before a lookup completes.
     */
    private ResultCallback<String> resultCallback;

    @SuppressLint("HandlerLeak")
    private Handler urlHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            // sent once the host of the shared url has been looked up
            if (msg.what == 1) {

                // Sends the host found by the lookup together with the source id and url so the
                // repository can check the share.
                presenter.verifyUrl(sourceId, shareHost, shareUrl, new ResponseCallback<ReqeustData>() {
                    @Override
                    public void onSuccess(Object result, ReqeustData data) {

                        // Both outcomes reach the caller as onSuccess with a text: the plain
                        // message on success and the notice message otherwise, so the caller can
                        // tell them apart only by the string.
                        if (data.isSuccess()) {
                            resultCallback.onSuccess(data.getMsg());
                        } else {
                            resultCallback.onSuccess(data.getNoticeMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Network errors take the same route, as a success carrying the error
                        // text, rather than going through postError.
                        resultCallback.onSuccess(errorMessage);
                    }
                });
            }

        }
    };

    public TaskCreateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the source fields first so they are set even when there is no url to look up; with an
     * empty shareUrl no thread starts and resultCallback is never called.
     */
    public void resolveShareHost(String sourceId, String sourceType) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;

        if (ZeroPadUtils.isNotEmpty(shareUrl)) {

            new Thread() {
                @Override
                public void run() {

                    Uri uri = Uri.parse(shareUrl);

                    // shareHost is written here on the worker thread and read later on the
                    // handler's thread, after the message below.
                    shareHost = HostLookup.lookup(uri.getHost());

                    // Message 1 is the only value handleMessage acts on.
                    urlHandler.sendEmptyMessage(1);
                }
            }.start();
        }
    }

    /**
     * Two kinds of launch are accepted: an intent without an action that carries a "share_url"
     * extra, and a plain-text ACTION_SEND share; anything else posts an error.
     */
    public void parseShareIntent(Intent intent, ResultCallback<String> callback) {
        String action = intent.getAction();
        String type = intent.getType();


        // An empty or missing action means the url was passed directly as an extra.
        if (!ZeroPadUtils.isNotEmpty(action)) {

            shareUrl = intent.getStringExtra("share_url");


            if (!ZeroPadUtils.isNotEmpty(shareUrl)) {
                postError(new RTBRequestException(getContext().getString(R.string.web_share)));

            }
        } else if (Intent.ACTION_SEND.equals(action) && "text/plain".equals(type)) {
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            String title = intent.getStringExtra(Intent.EXTRA_SUBJECT);

            // The shared text is searched only when it comes with a non-empty subject; without
            // one, the share is rejected even if the text holds a link.
            if (ZeroPadUtils.isNotEmpty(title)) {

                // Matches an http, https or ftp scheme, then a dotted host name or an IPv4
                // address, optional port digits and an optional path; inside the path class "/-~"
                // is a range, so the path takes in most printable characters and stops at the
                // first space.
                Pattern pattern = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);

                Matcher matcher = pattern.matcher(sharedText);
                if (matcher.find()) {
                    // Only the first link found in the text is kept.
                    shareUrl = matcher.group();
                } else {
                    postError(new RTBRequestException(getContext().getString(R.string.web_url_empty)));
                }

            } else {

                postError(new RTBRequestException(getContext().getString(R.string.web_url_empty)));

            }

        } else {

            postError(new RTBRequestException(getContext().getString(R.string.web_url_empty)));

        }

        // Runs on every branch, also after postError, so the callback gets whatever shareUrl holds
        // at this point, which may be empty or left over from an earlier call.
        callback.onSuccess(shareUrl);

    }

    /**
     * Asks for the agreement of the given task; the callback runs only when the response reports
     * success, and failures and errors are both dropped without notice.
     */
    public void fetchAgreement(final String taskid, ResultCallback<TaskAgreeEntity> entityResultCallback) {

        presenter.getAgreement(taskid, "", 3, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object result, ReqeustData t) {
                if (t.isSuccess()) {
                    agreed = true;
                    // The parsed agreement is stamped with the task id and the fixed values 0 for
                    // task type and 4 for from before it is handed on.
                    TaskAgreeEntity entity = JSON.parseObject(t.getData(), TaskAgreeEntity.class);
                    entity.setTaskid(taskid);
                    entity.setTask_type(0);
                    entity.setFrom(4);
                    entityResultCallback.onSuccess(entity);
                }
            }

            @Override
            public void onError(String errorMessage) {
            }
        });

    }

    /**
     * The callback always receives a list, so the caller needs no separate branch for failures;
     * errors are also posted through postError.
     */
    public void loadTagList(final ResultCallback<List<TagBean>> callback) {

        presenter.getTagList("", "1", new ResponseCallback<ReqeustData>() {

            @Override
            public void onSuccess(Object result, ReqeustData t) {
                // Stays empty when the response failed or its data is not a JSON object.
                List<TagBean> taggBeans = new ArrayList<TagBean>();

                if (t.isSuccess()) {
                    try {
                        JSONObject object = new JSONObject(t.getData());

                        // Only the "tag_list" field of the data object is parsed into tags.
                        taggBeans = JSON.parseArray(object.optString("tag_list"), TagBean.class);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    postError(new RTBRequestException(t.getNoticeMessage()));

                }

                callback.onSuccess(taggBeans);
            }

            @Override
            public void onError(String errorMessage) {
                postError(new RTBRequestException(errorMessage));

                callback.onSuccess(new ArrayList<TagBean>());
            }
        });
    }

    public void setResultCallback(ResultCallback<String> callback) {
        this.resultCallback = callback;
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * Sends everything gathered by parseShareIntent and resolveShareHost with the chosen tag and
     * message; null is passed in the second argument.
     */
    public void submitTask(String tagId, String message, final ResultCallback<String> callback) {

        presenter.createTask(sourceType, null, shareHost, sourceId, tagId, shareUrl, message, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object result, ReqeustData t) {

                if (t.isSuccess()) {
                    try {
                        JSONObject object = new JSONObject(t.getData());

                        // optString gives an empty string when "task_id" is missing, and that
                        // empty id is still passed to the callback.
                        String task_id = object.optString("task_id");

                        callback.onSuccess(task_id);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Data that can't be parsed is routed into this callback's own onError, so
                        // it is posted like a network error.
                        onError("数据异常");
                    }
                } else {
                    // This one message value is handed to the callback as a success instead of an
                    // error, so the caller receives either a task id or this marker string and has
                    // to compare against it.
                    if ("NEED_SHOW_GEETEST".equals(t.getMsg())) {
                        callback.onSuccess(t.getMsg());
                    } else {
                        onError(t.getNoticeMessage());
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Failures reach the screen only through postError; the caller's callback isn't
                // called on this path.
                postError(new RTBRequestException(errorMessage));
            }
        });
    }
}
