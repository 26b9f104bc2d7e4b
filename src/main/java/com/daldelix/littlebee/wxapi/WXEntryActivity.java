package com.daldelix.littlebee.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daldelix.littlebee.share.wx.WxApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat opens this screen with its answer to a request of the app. A granted sign-in
 * (WxLoginManager.login) is handed on as the "WX_LOGIN" broadcast with the response under
 * "result", which WxLoginManager's receiver trades for the account.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (WxApi.api == null || !WxApi.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Bundle result = new Bundle();
            resp.toBundle(result);
            Intent login = new Intent("WX_LOGIN");
            login.setPackage(getPackageName());
            login.putExtra("result", result);
            sendBroadcast(login);
        }
        finish();
    }
}
