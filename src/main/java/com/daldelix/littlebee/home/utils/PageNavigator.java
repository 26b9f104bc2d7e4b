/*
 * Static helpers that start home-screen activities with explicit intents, passing data as extras
 * that the target activities must read under the same keys. None of them adds a new-task flag, so
 * the context is expected to be an Activity.
 */
package com.daldelix.littlebee.home.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.beetask.view.activity.TaskShareWebActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomeImagePointActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePermissionActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoWelcomeActivity;

/**
 * 首页页面跳转
 */
public class PageNavigator {
    /**
     * 打开拍照页
     */
    public static void openPhotoPage(Context context) {
        // The AppCatch flag picks the page: when true the camera page opens directly, otherwise
        // the welcome page comes first.
        if (AppCatch.getFristOpenPhoto()) {
            context.startActivity(new Intent(context, HomePhotoActivity.class));
        } else {
            context.startActivity(new Intent(context, HomePhotoWelcomeActivity.class));
        }
    }

    /**
     * 权限管理
     */
    public static void openPermissionPage(Context context) {
        context.startActivity(new Intent(context, HomePermissionActivity.class));
    }

    /**
     * 打开分享网页
     */
    public static void openShareWeb(Context context, String url) {
        Intent intent = new Intent(context, TaskShareWebActivity.class);
        intent.putExtra("share_url", url);
        context.startActivity(intent);
    }

    /**
     * Started for a result with request code 102, which the caller's onActivityResult must match;
     * the image Uri travels in its string form under "path".
     */
    public static void openImagePoint(Activity activity, Uri uri, String pixal, String photoTime, int rotation) {
        Intent mIntent = new Intent(activity, HomeImagePointActivity.class);
        mIntent.putExtra("path", uri.toString());
        mIntent.putExtra("pixal", pixal);
        mIntent.putExtra("photoTime", photoTime);
        mIntent.putExtra("rotation", rotation);
        activity.startActivityForResult(mIntent, 102);
    }
}
