/*
 * Static helpers that each build an explicit Intent for one user-area activity, attach any extras
 * under the key names those activities read, and start it. Every method except openToken starts
 * the activity through the caller's context without FLAG_ACTIVITY_NEW_TASK, so those methods
 * expect an Activity context. openHeaderImageCrop requires an Activity outright.
 */
package com.daldelix.littlebee.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldelix.littlebee.user.activity.SearchEnginActivity;
import com.daldelix.littlebee.user.activity.SettingAboutActivity;
import com.daldelix.littlebee.user.activity.UserAccountCancelActivity;
import com.daldelix.littlebee.user.activity.UserDeviceHistoryActivity;
import com.daldelix.littlebee.user.activity.UserFeedBackActivity;
import com.daldelix.littlebee.user.activity.UserFriendTeamActivity;
import com.daldelix.littlebee.user.activity.UserHeaderImageCropActivity;
import com.daldelix.littlebee.user.activity.UserInfoEditActivity;
import com.daldelix.littlebee.user.activity.UserLevelAvtivity;
import com.daldelix.littlebee.user.activity.UserLevelFullMapActivity;
import com.daldelix.littlebee.user.activity.UserPersonalActivity;
import com.daldelix.littlebee.user.activity.UserRankActivity;
import com.daldelix.littlebee.user.activity.UserSearchFrendActivity;
import com.daldelix.littlebee.user.activity.UserSettingWorkTypeActivity;
import com.daldelix.littlebee.user.activity.UserTaskAboutActivity;
import com.daldelix.littlebee.user.activity.UserTokenActivity;

public class UserNavigator {
    public static void openSettingAbout(Context context){
        Intent settingAboutIntent = new Intent(context, SettingAboutActivity.class);
        context.startActivity(settingAboutIntent);
    }

    public static void openAccountCancel(Context context) {
        context.startActivity(new Intent(context, UserAccountCancelActivity.class));
    }

    /**
     * Puts the name under "userName" and the id under the lowercase key "userid", which is the
     * same id key used by the friend-team, level-map and level screens.
     */
    public static void openDeviceHistory(Context context, String userName, String userId) {
        Intent deviceIntent = new Intent(context, UserDeviceHistoryActivity.class);
        deviceIntent.putExtra("userName", userName);
        deviceIntent.putExtra("userid", userId);
        context.startActivity(deviceIntent);
    }

    public static void openSearchEngine(Context context) {
        context.startActivity(new Intent(context, SearchEnginActivity.class));
    }

    public static void openFeedback(Context context) {
        context.startActivity(new Intent(context, UserFeedBackActivity.class));
    }

    public static void openFriendTeam(Context context,String userId) {
        Intent intent = new Intent(context, UserFriendTeamActivity.class);
        intent.putExtra("userid", userId);
        context.startActivity(intent);
    }

    /**
     * Uses startActivityForResult, so the crop result comes back to this activity's
     * onActivityResult under requestCode. The image path goes under "imagepath".
     */
    public static void openHeaderImageCrop(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, UserHeaderImageCropActivity.class);
        intent.putExtra("imagepath", path);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openLevelFullMap(Context context,String userId) {
        Intent intent = new Intent(context, UserLevelFullMapActivity.class);
        intent.putExtra("userid", userId);
        context.startActivity(intent);
    }

    /**
     * This screen reads the id under "user_id", not the "userid" key that the other screens use,
     * so the two keys are not interchangeable.
     */
    public static void openPersonal(Context context, String userId) {
        Intent personalIntent = new Intent(context, UserPersonalActivity.class);
        personalIntent.putExtra("user_id", userId);
        context.startActivity(personalIntent);
    }

    public static void openSearchFriend(Context context) {
        context.startActivity(new Intent(context, UserSearchFrendActivity.class));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen start from a non-Activity context such as the
     * application context.
     */
    public static void openToken(Context context) {
        Intent tokenintent = new Intent(context, UserTokenActivity.class);
        tokenintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(tokenintent);
    }

    public static void openLevel(Context context, String userId) {
        Intent levelIntent = new Intent(context, UserLevelAvtivity.class);
        levelIntent.putExtra("userid", userId);
        context.startActivity(levelIntent);
    }

    public static void openInfoEdit(Context context) {
        context.startActivity(new Intent(context, UserInfoEditActivity.class));
    }

    public static void openRank(Context context) {
        Intent rankIntent = new Intent(context, UserRankActivity.class);
        context.startActivity(rankIntent);
    }

    public static void openSettingWorkType(Context context) {
        Intent settingWorkIntent = new Intent(context, UserSettingWorkTypeActivity.class);
        context.startActivity(settingWorkIntent);
    }

    /**
     * openType is passed as an int under "index", so the target must read it with an int getter.
     */
    public static void openTaskAbout(Context context, int openType) {
        Intent taskIntent = new Intent(context, UserTaskAboutActivity.class);
        taskIntent.putExtra("index", openType);
        context.startActivity(taskIntent);
    }
}
