/*
 * Builds the list of error points for a task picture. loadResult takes the barrage list and the
 * picture url from the intent, and fetchErrPoints loads all reasons from the repository and keeps
 * only those that appear in the barrage list. Each kept reason carries its text, its sample items
 * and the user's picture url for the detail view. The outcome reaches the callback wrapped in a
 * Result: a success with the list, or a failure with the error text.
 */
package com.daldelix.littlebee.beetask.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.model.LoadingModel;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.app.callbacks.Result;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.entity.SimpleItem;
import com.daldelix.littlebee.beetask.model.entity.TaskErrPoint;
import com.daldelix.littlebee.beetask.model.entity.TaskExEtity;
import com.daldelix.littlebee.beetask.model.entity.TaskImageBarrageEntity;
import com.daldelix.littlebee.beetask.responesty.TaskErrPointRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenlanex.netrequest.callback.ResponseCallback;

public class TaskViewModel extends LoadingModel<TaskErrPointRepository> {

    private String imageUrl;

    /**
     * Read from the intent by loadResult; while it is null, containsReason rejects every code, so
     * the point list comes out empty.
     */
    private List<TaskImageBarrageEntity> barrageList;

    /**
     * The intent is optional: with null, the fields keep their earlier values and the fetch still
     * runs.
     */
    public void loadResult(Intent intent, final ResultCallback<Result<List<TaskErrPoint>>> callback) {

        if (intent != null) {
            barrageList = (List<TaskImageBarrageEntity>) intent.getSerializableExtra("barrage");
            imageUrl = intent.getStringExtra("image");
        }

        fetchErrPoints(callback);
    }

    public TaskViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchErrPoints(final ResultCallback<Result<List<TaskErrPoint>>> callback) {


        // The response isn't checked for success; its data is read directly as a JSON array.
        presenter.getErrPoints(new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object result, ReqeustData data) {

                String json = data.getData();

                List<TaskErrPoint> points = new ArrayList<>();

                try {

                    // Data that isn't a JSON array ends in the catch, and the callback then gets a
                    // success with an empty list.
                    JSONArray array = new JSONArray(json);

                    for (int i = 0; i < array.length(); i++) {


                        JSONObject jsonObject = array.getJSONObject(i);

                        String code = jsonObject.optString("value");

                        // only keep the reasons that appear in the barrage list
                        if (!containsReason(code)) {
                            continue;
                        }
                        TaskErrPoint point = new TaskErrPoint();

                        point.setDesc(jsonObject.optString("desc"));
                        point.setValue(jsonObject.optString("value"));

                        String content = jsonObject.optString("content");
                        String sampleList = jsonObject.optString("sampleList");

                        TaskExEtity etity = new TaskExEtity();

                        etity.setContent(content);
                        // sampleList is parsed by fastjson into SimpleItem objects, and imageUrl
                        // is attached to every point so each detail can show the user's picture
                        // beside the samples.
                        etity.setSimpleItems(JSON.parseArray(sampleList, SimpleItem.class));
                        etity.setYourImage(imageUrl);

                        point.setChild(etity);

                        points.add(point);
                    }


                } catch (JSONException e) {
                    // Points added before a bad entry are kept and still reported.
                    e.printStackTrace();
                }


                // Example: barrage reasons "3" and "5" against server values "1" and "3" yield one
                // point, for "3".
                callback.onSuccess(Result.success(points));
            }

            @Override
            public void onError(String errorMessage) {
                // Errors also go through onSuccess, as a failure Result carrying the message.
                callback.onSuccess(Result.failure(errorMessage));
            }
        });
    }


    /**
     * A linear scan that returns true at the first barrage entry whose reason value equals the
     * code; value must be non-null, which optString ensures.
     */
    private boolean containsReason(String value) {

        if (barrageList == null) {
            return false;
        }

        for (TaskImageBarrageEntity entity : barrageList) {

            boolean isContain = value.equals(entity.getReason_value());

            if (isContain) {
                return true;
            }
        }

        return false;
    }
}
