/*
 * Holds the WeChat SDK handle and app credentials in static fields read by the share helper and
 * the access-token request, so register must run before either is used; until then all three
 * fields are null.
 */
package com.daldelix.littlebee.share.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApi {

    public static IWXAPI api;
    public static String appId;
    public static String appSecret;

    public static void register(final Context context, String appid,String appsecret){
        WxApi.appId = appid;
        WxApi.appSecret = appsecret;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        // Keeps the registration alive by calling registerApp again whenever WeChat broadcasts its
        // refresh action.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(appId);
            }
        };
        // 微信刷新时重新将该 app 注册到微信
        context.registerReceiver(broadcastReceiver,new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

}
