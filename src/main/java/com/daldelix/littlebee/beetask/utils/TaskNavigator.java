/*
 * Static helpers that start the task screens. Each one packs its arguments into Intent extras
 * under string keys, which the target activity must read back under the same names. The three
 * TaskSlideActivity entry points set different taskfrom values, 2 or a TaskFromConfig constant,
 * and each sends a different set of other extras with it. Only openTaskSlide uses
 * startActivityForResult, with request code 102.
 */
package com.daldelix.littlebee.beetask.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.beetask.model.TaskFromConfig;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TaskImageBarrageEntity;
import com.daldelix.littlebee.beetask.view.activity.ImageGalleryActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskExampleActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskExampleDetailActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskExampleMediaActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskRightResultActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskSlideActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskNavigator {

    public static void openTaskExample(Context context, String cityCode) {
        Intent intent = new Intent(context, TaskExampleActivity.class);
        intent.putExtra("cityCode", cityCode);
        context.startActivity(intent);
    }

    public static void openTaskExampleDetail(Context context, boolean isLocation) {
        Intent intent = new Intent(context, TaskExampleDetailActivity.class);
        intent.putExtra("isLocation", isLocation);
        context.startActivity(intent);
    }

    public static void openTaskExampleMedia(Context context) {
        context.startActivity(new Intent(context, TaskExampleMediaActivity.class));
    }

    public static void openImageGallery(Activity activity, List<String> images) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast means the caller must pass an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("images", (ArrayList<String>) images);
        activity.startActivity(intent);
    }

    public static void openTaskSlide(Activity activity) {
        Intent intent = new Intent(activity, TaskSlideActivity.class);
        // Uses a plain 2 rather than a TaskFromConfig constant and sends no task data; the result
        // returns to the caller under request code 102.
        intent.putExtra("taskfrom", 2);
        activity.startActivityForResult(intent, 102);
    }

    public static void openTaskRightResult(Activity activity, String url, ArrayList<TaskImageBarrageEntity> barragesList) {
        Intent intent = new Intent(activity, TaskRightResultActivity.class);
        // The list goes in as a Serializable extra, so its entities must be serializable for the
        // Intent to be written.
        intent.putExtra("barrage", barragesList);
        intent.putExtra("image", url);
        activity.startActivity(intent);
    }

    public static void openTaskSlideFromTask(Context context, FindItemBean findItemBean, String id) {
        // Returns without starting anything only when the bean is null and the id is empty; either
        // one alone is enough to open the screen.
        if (null == findItemBean && !ZeroPadUtils.isNotEmpty(id)) {
            return;
        }
        Intent intent = new Intent(context, TaskSlideActivity.class);
        intent.putExtra("task", findItemBean);
        intent.putExtra("taskid", id);
        intent.putExtra("taskfrom", TaskFromConfig.FROM_SINGER_TASK);
        context.startActivity(intent);
    }

    /**
     * positon goes out under the key position and name under query_time, so these extra keys do
     * not match the parameter names.
     */
    public static void openTaskSlideFromList(Context context, ArrayList<FindItemBean> dataList, int positon, String name) {
        Intent intent = new Intent(context, TaskSlideActivity.class);
        intent.putExtra("tasklist", dataList);
        intent.putExtra("position", positon);
        intent.putExtra("taskfrom", TaskFromConfig.FROM_FIND_LIST);
        intent.putExtra("query_time", name);
        context.startActivity(intent);
    }

    /**
     * Sends the most extras of the three slide entries, including lastId, mtLst, the user id,
     * fromIndex and the task type string under the key type.
     */
    public static void openTaskSlideFromUser(Context context, ArrayList<FindItemBean> dataList, int position, String lastId, String mtLst, String userId, int fromIndex, String taskType) {
        Intent intent = new Intent(context, TaskSlideActivity.class);
        intent.putExtra("tasklist", dataList);
        intent.putExtra("position", position);
        intent.putExtra("lastid", lastId);
        intent.putExtra("mtLst", mtLst);
        intent.putExtra("taskfrom", TaskFromConfig.FROM_MINE);
        intent.putExtra("fromIndex", fromIndex);
        intent.putExtra("userid", userId);
        intent.putExtra("type", taskType);
        context.startActivity(intent);
    }
}
