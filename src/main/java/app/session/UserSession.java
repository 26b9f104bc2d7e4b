/*
 * Each read decodes the stored JSON again, so accessors always reflect the latest save, and a
 * missing or empty string means no user. The token, id and phone getters build on getUserInfo, and
 * isLoggedIn builds on the token. saveUserInfo keeps the stored token when the new bean has none.
 * A separate stored JSON list of level ranges decides whether the user's level falls outside every
 * step.
 */
package app.session;

import com.alibaba.fastjson.JSON;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.daldelix.littlebee.user.model.UserStep;

import java.util.List;

/**
 * Reads and writes the logged-in user and related flags through CatchRecorder. The user is
 * stored as JSON under USER_INFO_KEY.
 */
public class UserSession {

    public static final String NEW_USER_KEY = "k_u_new";

    //缓存用户步骤信息
    public static final String USER_STEP_KEY = "k_u_step";

    public static final String USER_INFO_KEY = "rt_u_info";

    //app 版本信息
    public static final String VERSION_KEY = "k_p_version";

    /**
     * Returns an empty string rather than null when no user is stored, so isLoggedIn can test it
     * directly.
     */
    public static String getAccessToken() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean == null ? "" : userInfoBean.getAccess_token();
    }

    /**
     * Unlike getAccessToken, this returns null when no user is stored.
     */
    public static String getUserId() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean != null ? userInfoBean.getUser_id() : null;
    }

    public static UserInfoBean getUserInfo() {
        String json = CatchRecorder.getInstance().getString(USER_INFO_KEY);
        // An empty string, as written by clearUserInfo, counts as no user and yields null.
        if (ZeroPadUtils.isNotEmpty(json)) {
            return JSON.parseObject(json, UserInfoBean.class);
        }
        return null;
    }

    public static String getUserPhone() {
        UserInfoBean userInfoBean = getUserInfo();
        return userInfoBean != null ? userInfoBean.getUser_phone() : null;
    }

    /**
     * Whether the user is logged in, i.e. has an access token.
     */
    public static boolean isLoggedIn() {
        if (ZeroPadUtils.isNotEmpty(getAccessToken())) {
            return true;
        } else {
            return false;
        }
    }




    public static void saveUserInfo(UserInfoBean userInfoBean) {
        // The stored token is read before the overwrite, so a profile update without a token keeps
        // the session. With no stored user, the token becomes an empty string.
        if (!ZeroPadUtils.isNotEmpty(userInfoBean.getAccess_token())) {
            userInfoBean.setAccess_token(getAccessToken());
        }
        String json = JSON.toJSONString(userInfoBean);
        CatchRecorder.getInstance().setString(USER_INFO_KEY, json);
    }

    /**
     * Writes an empty string rather than removing the key; getUserInfo treats that as no user.
     */
    public static void clearUserInfo() {
        CatchRecorder.getInstance().setString(USER_INFO_KEY, "");
    }

    public static void setNewUser(boolean isNew) {
        CatchRecorder.getInstance().setBoolen(NEW_USER_KEY, isNew);
    }

    public static boolean isNewUser() {
        return CatchRecorder.getInstance().getBoolean(NEW_USER_KEY);
    }

    public static boolean isUserLevelOutOfSteps() {
        List<UserStep> userStepList = JSON.parseArray(CatchRecorder.getInstance().getString(USER_STEP_KEY), UserStep.class);
        UserInfoBean userInfoBean = UserSession.getUserInfo();
        // A missing user or a missing step list both count as out of steps.
        if (userInfoBean == null || userStepList == null) {
            return true;
        }

        int userLevel = userInfoBean.getUser_level();

        if (userStepList.isEmpty()) {
            return true;
        }

        boolean isOut = true;

        for (UserStep bean : userStepList) {
            // Both ends of each range are inclusive. With steps 1-3 and 4-6, level 4 matches the
            // second step and the method returns false, while level 7 matches none and returns
            // true.
            if (userLevel >= bean.getMinLevel() && userLevel <= bean.getMaxLevel()) {
                isOut = false;
                break;
            }
        }
        return isOut;
    }


    public static void saveUserStep(String steps) {
        CatchRecorder.getInstance().setString(USER_STEP_KEY, steps);
    }

    public static void saveVersion(String version) {
        CatchRecorder.getInstance().setString(VERSION_KEY, version);
    }

    public static String getVersion() {
        return CatchRecorder.getInstance().getString(VERSION_KEY);
    }


}
