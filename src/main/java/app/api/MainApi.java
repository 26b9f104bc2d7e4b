package app.api;

import androidx.lifecycle.LifecycleOwner;

import com.daldelix.littlebee.app.model.AppRequest;
import com.daldelix.littlebee.app.model.BeeCatchServiceKt;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.login.model.request.AuthRequest;
import com.daldelix.littlebee.login.model.request.LimitByViewStepRequest;
import com.daldelix.littlebee.login.model.request.LoginCheckRequest;
import com.daldelix.littlebee.login.model.request.SmsCodeRequest;
import com.daldelix.littlebee.shop.model.request.WifiOccupation;
import com.daldelix.littlebee.user.model.request.UserBonusList;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;

import app.request2.ExtraTokenCityRequest;
import app.request2.ExtraTokenRequest;
import app.request2.InviteRequest;
import app.request2.NoticeReadRequest;
import app.request2.TaggingTaskRequest;
import app.request2.UserInfoRequest;
import app.session.UserSession;
import cn.com.mma.mobile.tracking.api.Countly;

/**
 * The main page's requests: the login checks, the user's summary, the feed pages and the notices.
 * The first page fixes the feed's query time, and later pages and the task pager reuse it
 * (setToken is another name for saveQueryTime).
 */
public class MainApi extends BasePresenter {
    private LifecycleOwner owner;
    private String queryTime = "";
    private int pageNo = 1;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.owner = lifecycleOwner;
    }

    public void verifyAccount(String phone, String countryCode, ResponseCallback<ReqeustData> callback) {
        LoginCheckRequest request = new LoginCheckRequest();
        request.setUserPhone(phone);
        request.setCountryCode(countryCode);
        request(2, request, callback);
    }

    public void sendVerifyCode(String phone, String countryCode, ResponseCallback<ReqeustData> callback) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.setUserPhone(phone);
        request.setCountryCode(countryCode);
        request(2, request, callback);
    }

    /** Logs in with the SMS code; the answer carries the user and the access token. */
    public void login(String phone, String smsCode, String countryCode, ResponseCallback<ReqeustData> callback) {
        AuthRequest request = new AuthRequest();
        request.setUserPhone(phone);
        request.setSmsCode(smsCode);
        request.setCountryCode(countryCode);
        request(2, request, callback);
    }

    public void getUserStep(ResponseCallback<ReqeustData> callback) {
        request(2, new LimitByViewStepRequest(), callback);
    }

    public void getUserInfo(boolean force, ResponseCallback<ReqeustData> callback) {
        request(2, new UserInfoRequest(), callback);
    }

    /** The invite bonus summary of the given day ("" is yesterday). */
    public void getTotalBonus(String date, ResponseCallback<ReqeustData> callback) {
        UserBonusList request = new UserBonusList();
        request.setDate(date);
        request(2, request, callback);
    }

    public void getInviteInfo(ResponseCallback<ReqeustData> callback) {
        request(2, new InviteRequest(), callback);
    }

    public void getCities(ResponseCallback<ReqeustData> callback) {
        request(2, new ExtraTokenCityRequest(), callback);
    }

    public void setExtraToken(String cityCode) {
        ExtraTokenRequest request = new ExtraTokenRequest();
        request.setExtraToken(cityCode);
        request(2, request, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /** Whether another user holds the connected WiFi: data "0" means it is free. */
    public void checkWifi(String bssid, ResponseCallback<ReqeustData> callback) {
        request(2, new WifiOccupation(bssid), callback);
    }

    /** A refresh (true) starts again at page 1 with a new query time; false asks for the next page. */
    public void getTaskList(boolean refresh, ResponseCallback<ReqeustData> callback) {
        pageNo = refresh ? 1 : pageNo + 1;
        TaggingTaskRequest request = new TaggingTaskRequest();
        request.setPageNo(pageNo);
        request.setQueryTime(refresh ? "" : queryTime);
        request(2, request, callback);
    }

    public void saveQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setToken(String token) {
        this.queryTime = token;
    }

    /** Keeps a response for the signed-in user under the given key. */
    public void saveCache(String key, String json) {
        String userId = UserSession.getUserId();
        BeeCatchServiceKt.insertCatchValue(key, userId == null ? "" : userId, json);
    }

    /** Reports that the feed's sponsored item was seen. */
    public void reportAdExposure() {
        String url = AppRequest.builder().request(owner).getMMAUrl("feeds", AppRequest.TYPE_IMPRESSION).getUrl();
        Countly.sharedInstance().onExpose(url, null, 0, null);
    }

    public void markNoticeRead(String id, ResponseCallback<ReqeustData> callback) {
        NoticeReadRequest request = new NoticeReadRequest();
        request.setId(id);
        request(2, request, callback);
    }
}
