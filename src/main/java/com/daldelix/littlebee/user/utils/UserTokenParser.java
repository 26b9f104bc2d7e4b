/*
 * Turns a JSON object of token counters into an ordered list of UserTokenEntity rows for display.
 * There are nine top-level rows: webpage, wifi, outdoor ads, invite, invite bonus, exchange,
 * device, fee and net income. The outdoor-ads row and the exchange row carry child lists that
 * break their totals down.
 */
package com.daldelix.littlebee.user.utils;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.model.UserTokenEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserTokenParser {
    /**
     * Values are stored as decimal strings. Child rows pass 0 as the drawable id.
     */
    private static UserTokenEntity createToken(int drawableId, int textId, int textValue) {
        UserTokenEntity token = new UserTokenEntity();
        token.setTabName(textId);
        token.setDrawableid(drawableId);
        token.setTabValue(String.valueOf(textValue));
        return token;
    }

    public static List<UserTokenEntity> parse(JSONObject dobj) {
        //分类
        List<UserTokenEntity> moduledatas = new ArrayList<>();
        //网页
        int wifitotal = dobj.optInt("mark_url_token");
        UserTokenEntity wifiEntity = createToken(R.drawable.browser_icon, R.string.user_token_webpage, wifitotal);
        moduledatas.add(wifiEntity);

        //wifi
        wifitotal = dobj.optInt("wifi_token");
        UserTokenEntity wifiEntity1 = createToken(R.drawable.find_wifi, R.string.user_token_wifi, wifitotal);
        moduledatas.add(wifiEntity1);

        //发布广告  上传广告 签到
        int push_ad_token = dobj.optInt("push_ad_token");
        int mark_ad_token = dobj.optInt("mark_ad_token");
        int sign_in_ad_token = dobj.optInt("sign_in_ad_token");
        // The parent value is the sum of its two children. For example, push_ad_token 3 and
        // mark_ad_token 5 give "8", with children "3" and "5".
        UserTokenEntity outDoorEntity = createToken(R.drawable.ad_icon, R.string.user_token_outdoor, push_ad_token + mark_ad_token);
        //广告
        List<UserTokenEntity> outDoorChildEntity = new ArrayList<>();
        //发布广告
        UserTokenEntity publishAdEntity = createToken(0, R.string.user_token_publish, push_ad_token);
        outDoorChildEntity.add(publishAdEntity);
        //审核广告
        UserTokenEntity reviewAdEntity = createToken(0, R.string.user_token_review, mark_ad_token);
        outDoorChildEntity.add(reviewAdEntity);
        outDoorEntity.setChild(outDoorChildEntity);
        moduledatas.add(outDoorEntity);


        //邀请得奖
        int invite_token = dobj.optInt("invite_token");
        UserTokenEntity inviteEntity = createToken(R.drawable.mine_invite_icon, R.string.user_token_invited, invite_token);
        moduledatas.add(inviteEntity);
        //邀请奖励
        int invite_bouns = dobj.optInt("invite_bonus");
        // Built directly rather than through createToken because this row also needs a right-hand
        // drawable, which createToken does not set.
        UserTokenEntity inviteBoun = new UserTokenEntity();
        inviteBoun.setDrawableid(R.drawable.ic_user_tic);
        inviteBoun.setTabName(R.string.user_token_bouns);
        inviteBoun.setTabValue(String.valueOf(invite_bouns));
        inviteBoun.setRdrawableid(R.drawable.ic_finger);
        moduledatas.add(inviteBoun);

        //积分兑换
        int cash_charge = dobj.optInt("used_cash_token");
        int mobile_charge = dobj.optInt("used_phone_token");
        int wx_charge = dobj.optInt("used_weixin_token");
        int used_invite_token = dobj.optInt("used_invite_token");
        int used_sign_token = dobj.optInt("used_sign_in_ad_token");
        int wx_token = dobj.optInt("weixin_money");
        // The parent sums all six used counters, and each counter also appears as one child, so
        // with each counter at 1 the parent shows "6". The child order differs from the order of
        // the sum: phone, weixin_money, weixin charge, used_invite_token, sign-in, cash.
        UserTokenEntity tokenPayEntity = createToken(R.drawable.exchange_icon, R.string.user_token_exchange_reward, cash_charge + mobile_charge + wx_charge + used_invite_token + used_sign_token + wx_token);

        List<UserTokenEntity> payChidlTokens = new ArrayList<>();
        //话费充值
        UserTokenEntity mobilePayEntity = createToken(0, R.string.user_token_phone_charge, mobile_charge);
        payChidlTokens.add(mobilePayEntity);

        //微信红包
        UserTokenEntity wxReward = createToken(0, R.string.user_token_wx, wx_token);
        payChidlTokens.add(wxReward);

        //微信充值
        UserTokenEntity wxPayEntity = createToken(0, R.string.user_token_wechat_charge, wx_charge);
        payChidlTokens.add(wxPayEntity);

        //现金转证充值
        UserTokenEntity cashPayEntity = createToken(0, R.string.user_token_cash_charge, used_invite_token);
        payChidlTokens.add(cashPayEntity);

        //签到
        UserTokenEntity signPayEntity = createToken(0, R.string.user_token_sign, used_sign_token);
        payChidlTokens.add(signPayEntity);

        //现金充值
        UserTokenEntity rmbPayEntity = createToken(0, R.string.user_token_cash, cash_charge);
        payChidlTokens.add(rmbPayEntity);


        tokenPayEntity.setChild(payChidlTokens);
        moduledatas.add(tokenPayEntity);
        //切换到设备收益

        UserTokenEntity deviceEntity = new UserTokenEntity();
        deviceEntity.setTabName(R.string.user_token_device);
        deviceEntity.setDrawableid(R.drawable.ic_device);
        deviceEntity.setRdrawableid(R.drawable.ic_finger);
        deviceEntity.setTabValue(String.valueOf(dobj.optInt("switch_device_token")));
        moduledatas.add(deviceEntity);

        //（1）稻草人	中介费
        UserTokenEntity helperEntity = new UserTokenEntity();
        helperEntity.setTabName(R.string.uer_sys_fee);
        helperEntity.setDrawableid(R.mipmap.icon_sys_fee);
        helperEntity.setTabValue(String.valueOf(dobj.optInt("labor_fee")));
        moduledatas.add(helperEntity);

        //（2）稻草人	净收益
        UserTokenEntity netEntity = new UserTokenEntity();
        netEntity.setTabName(R.string.uer_net_income);
        netEntity.setDrawableid(R.mipmap.ic_net_context);
        netEntity.setTabValue(String.valueOf(dobj.optInt("network_detection_token")));
        moduledatas.add(netEntity);


        return moduledatas;
    }
}
