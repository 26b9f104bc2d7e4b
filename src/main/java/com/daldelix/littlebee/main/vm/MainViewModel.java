/*
 * View model for the main page that sends MainApi requests and routes each response into its
 * MainPageData repository or into the caller's callback. Results meant for the page travel through
 * repository listeners, LiveData events, UserSession, or the api's cache and query-time storage.
 * Incoming push messages are queued here and handed out one at a time through messageEvent.
 */
package com.daldelix.littlebee.main.vm;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.home.model.entity.HomeTotalBouns;
import com.daldelix.littlebee.home.model.entity.InviteEntity;
import com.daldelix.littlebee.push.model.MessageNoticeEntity;
import com.daldelix.littlebee.user.model.CityEntity;
import com.daldelix.littlebee.user.model.UserInfoBean;

import app.model.RepositoryModel;
import app.request2.TaggingTaskRequest;
import app.session.UserSession;

import app.event.CountryCode;
import app.event.EventMessage;

import com.zenlanex.netrequest.callback.ResponseCallback;
import app.api.MainApi;

import java.util.concurrent.LinkedBlockingDeque;

public class MainViewModel extends RepositoryModel<MainApi, MainPageData> {

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts the chain total bonus, then invite, then cities, each step started from the previous
     * success callback. The loading shown here is hidden in loadInvite, or here on error. On error
     * the chain stops here.
     */
    public void loadTotalBonus() {
        repository.showLoading();
        api.getTotalBonus("", new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {

                // Even when isSuccess() is false, the chain goes on to loadInvite. The whole
                // serialized response, not just its data, is cached.
                if (data.isSuccess()) {
                    repository.parseJson(data.getData(), HomeTotalBouns.class);
                    api.saveCache("total_bonus", JSON.toJSONString(data));
                }
                loadInvite();
            }

            @Override
            public void onError(String message) {
                Log.d("getInviteInfo", "'getTotalBouns'");
                repository.hideLoading();
            }
        });
    }

    public void sendVerifyCode(String account, String verificationCode, ResultCallback<String> callback) {
        // Progress text goes out through callback.onError before the request starts. The outcome
        // always arrives through callback.onSuccess, either as "SUCCESS" or as the notice or error
        // message.
        callback.onError("正在获取验证码");
        api.sendVerifyCode(account, verificationCode, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {
                if ("SUCCESS".equals(data.getMsg())) {
                    callback.onSuccess("SUCCESS");
                } else {
                    // This calls the anonymous callback's own onError, so a failed response
                    // reaches the caller as its notice message.
                    onError(data.getNoticeMessage());
                }
            }

            @Override
            public void onError(String message) {
                callback.onSuccess(message);
            }
        });
    }

    /**
     * Filled by onMessageReceived and drained one entry per dispatchPendingMessage call, oldest
     * first.
     */
    public LinkedBlockingDeque<MessageNoticeEntity> pendingMessages = new LinkedBlockingDeque<>();
    public int unreadCount = 0;

    public MutableLiveData<EventMessage> messageEvent = new MutableLiveData<>();

    public void onMessageReceived(MessageNoticeEntity message) {
        // This first event has an empty payload. The entity itself is posted only when
        // dispatchPendingMessage later takes it from the queue.
        messageEvent.postValue(EventMessage.ofString("recive_msg", ""));
        pendingMessages.add(message);
    }

    public void dispatchPendingMessage() {
        // An empty queue does nothing. If postValue is called twice before observers run, they
        // receive only the last value.
        if (!pendingMessages.isEmpty()) {
            MessageNoticeEntity en = pendingMessages.poll();
            messageEvent.postValue(EventMessage.of("recive_msg", en));
        }
    }

    public void verifyAccount(String account, String verificationCode, ResultCallback<ReqeustData> callback) {
        // As in sendVerifyCode, onError carries progress text. Transport errors are wrapped by
        // ReqeustData.createError, so the caller gets a ReqeustData on both paths.
        callback.onError("正在校验账号");
        api.verifyAccount(account, verificationCode, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                callback.onSuccess(ReqeustData.createError(message));
            }
        });
    }

    public void submitWifi(NetStatus status) {
        // The "loading" marker makes the bar show its spinner before the outcome is known.
        repository.dispatchWifiStatus("loading");

        if (status.getIswifi()) {

            api.checkWifi(status.getBssid(), new ResponseCallback<ReqeustData>() {
                @Override
                public void onSuccess(Object request, ReqeustData data) {
                    if (data.isSuccess()) {
                        // The response data becomes the status's wifi sub data, which the bar
                        // compares with "0" to choose the green or red icon.
                        status.setWifiSubData(data.getData());
                        repository.dispatchWifiStatus(status);
                    } else {
                        String word = data.getNoticeMessage();
                        repository.dispatchWifiStatus(word);
                    }

                }

                @Override
                public void onError(String message) {
                    repository.dispatchWifiStatus(message);
                }
            });
        } else {
            // Without Wi-Fi no request is made, and the localized not-connected text is shown as
            // an error.
            repository.dispatchWifiStatus(getContext().getString(R.string.wifi_publish_unconnect));
        }
    }

    private void loadInvite() {
        api.getInviteInfo(new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {
                if (data.isSuccess()) {
                    repository.parseJson(data.getData(), InviteEntity.class);
                    api.saveCache("user/invite", JSON.toJSONString(data));
                }
                // Loading is hidden here whether or not the response succeeded. It is hidden
                // before cities are fetched, so the city request runs without the spinner.
                repository.hideLoading();
                loadCities();
            }

            @Override
            public void onError(String message) {
                repository.hideLoading();
            }
        });
    }

    private void loadCities() {
        // Last step of the chain. On success, cacheJson reports 3 to the result listener. Errors
        // are ignored.
        api.getCities(new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {
                if (data.isSuccess()) {
                    repository.cacheJson(data.getData(), CityEntity.class);
                    api.saveCache("extra_token_city", JSON.toJSONString(data));
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    public String getQueryTime() {
        return api.getQueryTime();
    }

    public void clearQueryTime() {
        // The query time is cleared by storing "", not null.
        api.saveQueryTime("");
    }

    /**
     * Always ends with callback.onSuccess(true), whatever the outcome. Failures and errors store
     * an empty user step instead of the response data.
     */
    public void fetchUserInfo(ResultCallback<Boolean> callback) {
        api.getUserStep(new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {
                if (data.isSuccess()) {
                    UserSession.saveUserStep(data.getData());
                } else {
                    UserSession.saveUserStep("");
                }
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(String message) {
                UserSession.saveUserStep("");
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }
        });
    }

    public void saveCity(String cityCode) {
        api.setExtraToken(cityCode);
    }

    public MutableLiveData<EventMessage> countryCodeEvent = new MutableLiveData<>();

    public void postCountryCode(CountryCode countryCode) {
        // postValue may be called from any thread, and observers receive the event on the main
        // thread.
        countryCodeEvent.postValue(EventMessage.of("country-code", countryCode));
    }

    public void reportAdExposure() {
        api.reportAdExposure();
    }

    public void refreshUserInfo(boolean force) {
        api.getUserInfo(force, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {
                if (data.isSuccess()) {
                    // parseJson also saves the user to UserSession. Failures and errors leave the
                    // stored user unchanged.
                    repository.parseJson(data.getData(), UserInfoBean.class);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public MutableLiveData<EventMessage> noticeEvent = new MutableLiveData<>();

    public void markNoticeRead(String id) {
        // The response is not examined on either path.
        api.markNoticeRead(id, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    public MainPageData createRepository() {
        return new MainPageData();
    }

    public void checkGeetest(boolean isShow, ResultCallback<Boolean> callback) {
        api.getTaskList(isShow, new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object request, ReqeustData data) {
                // When this message arrives, only isShow is passed back. The task list is not
                // parsed and the stored query time is kept.
                if ("NEED_SHOW_GEETEST".equals(data.getMsg())) {
                    callback.onSuccess(isShow);
                } else {
                    // The request is cast to TaggingTaskRequest to read its page number, so the
                    // api must pass that type here.
                    TaggingTaskRequest request1 = (TaggingTaskRequest) request;
                    String queryTime = repository.parseTaskList(request1.getPageNo(), data);
                    // An empty query time never overwrites the stored one.
                    if (ZeroPadUtils.isNotEmpty(queryTime)) {
                        api.saveQueryTime(queryTime);
                    }
                    if (!data.isSuccess()) {
                        // The failed response has already been parsed above. The task listener is
                        // therefore called a second time, now with the empty list from onError.
                        onError(data.getNoticeMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Passing page 1 with null sends an empty list, with no marker item, to the task
                // listener before the error is posted.
                repository.parseTaskList(1, null);
                postError(new RTBRequestException(message));
            }
        });
    }
}
