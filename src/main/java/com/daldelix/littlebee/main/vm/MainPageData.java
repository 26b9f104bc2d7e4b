/*
 * Holds the results of the main page requests and hands them to UI callbacks. MainViewModel's
 * response handlers pass raw JSON or response objects to parseJson, cacheJson, parseTaskList and
 * dispatchWifiStatus. These methods parse the data into fields and notify the listeners the UI
 * installed through the setters. Each listener slot holds one callback, so a new setter call
 * replaces the old one. get and getList read back the parsed totals, invite data and cities.
 */
package com.daldelix.littlebee.main.vm;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.home.model.entity.HomeTotalBouns;
import com.daldelix.littlebee.home.model.entity.InviteEntity;
import com.daldelix.littlebee.main.utils.NetStatusListener;
import com.daldelix.littlebee.user.model.CityEntity;
import com.daldelix.littlebee.user.model.UserInfoBean;

import app.model.DataStore;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPageData extends DataStore {
    private HomeTotalBouns totalBonus;
    private InviteEntity inviteInfo;
    /**
     * Receives 1 after the total bonus, 2 after the invite info and 3 after the cities are parsed.
     * It is called without a null check, so it must be set before any of those responses arrive.
     */
    private ResultCallback<Integer> resultListener;
    private ResultCallback<List<FindItemBean>> taskListListener;
    private ResultCallback<Boolean> loadingListener;
    private List<CityEntity> cities;
    private NetStatusListener wifiStatusListener;
    private UserInfoBean userInfo;

    /**
     * With url "p?a=1" and title "T", the result is "p?a=1&title=T&random=" followed by the
     * current milliseconds. A null or empty url gives "", and then no title is appended.
     */
    private String appendShareParams(String url, String title) {
        String shareUrl = "";
        if (!TextUtils.isEmpty(url)) {
            shareUrl = String.format("%s%s", url,
                    "&title=" + title
                            + "&random=" + System.currentTimeMillis());
        }
        return shareUrl;
    }

    @Override
    public <D> D get(Class<D> clz) {
        D res = null;
        if (clz == HomeTotalBouns.class) res = (D) totalBonus;
        if (clz == InviteEntity.class) res = (D) inviteInfo;
        return res;
    }

    @Override
    public <D> List<D> getList(Class<D> clz) {
        List<D> res = null;
        if (clz == CityEntity.class) res = (List<D>) cities;
        return res;
    }

    @Override
    public <D> void parseJson(String json, Class<D> clz) {
        // Other classes are ignored. User info is written to UserSession and is not reported to
        // any listener.
        if (clz == HomeTotalBouns.class) {
            totalBonus = JSON.parseObject(json, HomeTotalBouns.class);
            resultListener.onSuccess(1);
        } else if (clz == InviteEntity.class) {
            inviteInfo = JSON.parseObject(json, InviteEntity.class);
            String url = appendShareParams(inviteInfo.getInvite_url(), inviteInfo.getInvite_title());
            inviteInfo.setInvite_url(url);
            resultListener.onSuccess(2);
        } else if (clz == UserInfoBean.class) {
            userInfo = JSON.parseObject(json, UserInfoBean.class);
            UserSession.saveUserInfo(userInfo);
        }
    }

    @Override
    public <D> void cacheJson(String json, Class<D> clz) {
        if (clz == CityEntity.class) {
            cities = JSON.parseArray(json, CityEntity.class);
            resultListener.onSuccess(3);
        }
    }

    public void hideLoading() {
        if (loadingListener != null) {
            loadingListener.onSuccess(false);
        }
    }

    public void dispatchWifiStatus(Object data) {
        // Strings go to onError and NetStatus objects to onNetStatusChanged. Null, any other type,
        // or a missing listener does nothing.
        if (data instanceof String) {
            if (wifiStatusListener != null) {
                wifiStatusListener.onError((String) data);
            }
        }


        if (data instanceof NetStatus) {
            if (wifiStatusListener != null) {
                wifiStatusListener.onNetStatusChanged((NetStatus) data);
            }
        }
    }

    public String parseTaskList(int pageIndex, ReqeustData rdata) {
        List<FindItemBean> res = new ArrayList<>();
        // Stays "" when rdata is null, when the message data is absent, or when it lacks
        // query_time, because optString yields "" for a missing key.
        String queryTime = "";
        if (rdata != null) {
            try {
                String queryTimeObj = rdata.getMessageData();
                if (queryTimeObj != null) {
                    JSONObject jsonObject = new JSONObject(queryTimeObj);
                    queryTime = jsonObject.optString("query_time");
                }
                res = JSON.parseArray(rdata.getData(), FindItemBean.class);
                if (res == null) {
                    res = new ArrayList<>();
                }
                // On the first page, an extra item of type 1002 goes at position 3 (or at the end of a shorter list)
                if (pageIndex == 1) {
                    if (res.size() > 3) {
                        FindItemBean itemBean = new FindItemBean();
                        itemBean.setTask_type(1002);
                        res.add(3, itemBean);
                    } else {
                        FindItemBean itemBean = new FindItemBean();
                        itemBean.setTask_type(1002);
                        res.add(itemBean);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The listener still fires when rdata is null, and then it gets an empty list.
        if (taskListListener != null) {
            taskListListener.onSuccess(res);
        }

        return queryTime;
    }

    public void showLoading() {
        if (loadingListener != null) {
            loadingListener.onSuccess(true);
        }
    }

    public void setResultListener(ResultCallback<Integer> listener) {
        this.resultListener = listener;
    }

    public void setTaskListListener(ResultCallback<List<FindItemBean>> listener) {
        this.taskListListener = listener;
    }

    public void setLoadingListener(ResultCallback<Boolean> listener) {
        this.loadingListener = listener;
    }

    public void setWifiStatusListener(NetStatusListener listener) {
        this.wifiStatusListener = listener;
    }
}
