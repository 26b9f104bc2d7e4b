/*
 * Builds a user panel. On construction it inflates its layout into itself, wires click listeners
 * on the header and counter areas, sets up a menu list and starts an IP location lookup whose
 * callback writes the location label. bindUser fills the header and counters from a user object
 * and hands the menu items to the adapter. Menu taps are routed by string resource ID and view
 * taps by view ID, each through a switch that opens the matching screen.
 */
package com.daldelix.littlebee.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zenlanex.image.ImageLoader;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.home.model.entity.IPLocation;
import com.daldelix.littlebee.home.mvm.view.adapter.MenuAdapter;
import com.daldelix.littlebee.home.utils.MineMenuFactory;
import com.daldelix.littlebee.home.utils.PageNavigator;
import com.daldelix.littlebee.share.wx.WxApi;
import com.daldelix.littlebee.shop.utils.ShopNavigationKt;
import com.daldelix.littlebee.shop.utils.ShopUserLevelIconKt;
import com.daldelix.littlebee.user.activity.SettingActivity;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.utils.DoubleClickGuard;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import app.binding.HomeDrawerViewBinding;
import lab.LabUtils;
import location.IpLocationLoader;
import locationwar.LocationWarUtils;
import network.HttpResponse;
import notice.NoticeUtils;

public class HomeDerawView extends ConstraintLayout implements View.OnClickListener {
    private HomeDrawerViewBinding binding;
    private MenuAdapter menuAdapter;

    public HomeDerawView(Context context) {
        super(context);
        // Both constructors run the same init, so inflating from XML and creating the view in code
        // give the same setup.
        init();
    }

    public HomeDerawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 将IP地址归属地显示出来
     */
    private void onIpLocationResult(HttpResponse result){
        // Only code 200 is parsed. Any other code shows the fallback text instead of a location.
        if(result.getCode()==200){
            IPLocation ipLocation=JSON.parseObject(result.getBody(), IPLocation.class);
            // Country and province are joined with no separator before they are put in the label.
            binding.ipAddressText.setText(String.format("IP归属地：%s", ipLocation.getCountry()+ipLocation.getProvince()));
        }else{
            binding.ipAddressText.setText(String.format("IP归属地：%s","未知"));
        }
    }
    /**
     * Builds a request that opens the release build of a mini program at its index page, and sends
     * it through the shared WxApi.api instance.
     */
    private void openMiniProgram(){
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path="pages/index/index";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        WxApi.api.sendReq(req);
    }
    private void setupMenu(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        menuAdapter=new MenuAdapter();
        binding.menuList.setLayoutManager(layoutManager);
        binding.menuList.setAdapter(menuAdapter);
        // The callback receives the string resource ID of the tapped menu item, and the switch
        // routes on that ID. An ID with no case does nothing.
        menuAdapter.setOnMenuClickListener(new ActionCallback<Integer>() {
            @Override
            public void onSuccess(Integer i) {

                switch (i){
                    case R.string.mine_loaction_war:
                        LocationWarUtils.openLocationWar(getContext(),"");
                        break;
                    case R.string.mine_exchange_text:
                        ShopNavigationKt.startGoodsList(getContext());
                        break;
                    case R.string.mine_ranklist_text:
                        //排行榜
                        UserNavigator.openRank(getContext());
                        break;
                    case R.string.mine_lab_text:
                        LabUtils.openLab(getContext());
                        break;
                    case R.string.mine_engin:
                        // Registration runs before WxApi.api is used, both for the install check
                        // and inside openMiniProgram.
                        WxApi.register(getContext(),"YOUR_WX_APP_ID","YOUR_WX_APP_SECRET");
                        // If the app is not installed, the search engine page opens instead of the
                        // mini program.
                        if (WxApi.api.isWXAppInstalled()) {
                            openMiniProgram();
                        } else {
                            UserNavigator.openSearchEngine(getContext());
                        }
                        break;
                    case R.string.mine_invite_text:
                        UserNavigator.openFriendTeam(getContext(),"");
                       break;
                    case R.string.mine_per_check:
                        PageNavigator.openPermissionPage(getContext());
                        break;
                    case R.string.mine_notice:
                        NoticeUtils.openNotice(getContext());
                        break;
                    case R.string.mine_setting_text:
                        SettingActivity.start(getContext());
                        break;
                }
            }
        });
        // The lookup starts during construction, before any user is bound, and only its callback
        // fills the IP label.
        IpLocationLoader.load(result -> {
           this.onIpLocationResult(result);
        });
    }
    public void init() {
        // Passing this as the parent inflates the layout's views directly into this
        // ConstraintLayout. Every later binding access depends on this step, which is why the
        // listeners and setupMenu come after it.
        binding = HomeDrawerViewBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.tipLayout.setOnClickListener(this);
        binding.userImage.setOnClickListener(this);
        binding.userNameText.setOnClickListener(this);
        binding.userLevelText.setOnClickListener(this);
        binding.postLayout.setOnClickListener(this);
        binding.tokenLayout.setOnClickListener(this);
        binding.tipsLayout.setOnClickListener(this);
        binding.wifiLayout.setOnClickListener(this);
        setupMenu();
    }

    /**
     * 绑定用户数据
     */
    public void bindUser(UserInfoBean user) {
        // A null user only resets the four counters to 0. The avatar, name, ID, level and menu
        // keep whatever they showed before.
        if(user!=null){
            String avatar = user.getUser_avatar();
            ImageLoader.builder().placeholder(R.mipmap.app_icon)
                    .with(this)
                    .into(binding.userImage)
                    .build().loadIntoView(UrlConfig.toAbsoluteUrl(avatar));

            binding.userNameText.setText(user.getUser_name());
            binding.userIdText.setText(String.format("ID：%s", user.getUser_id()));
            // The level label's text is cleared, so the level is shown only through its background
            // icon.
            binding.userLevelText.setText("");
            binding.userLevelText.setBackgroundResource(ShopUserLevelIconKt.getLevelIconRes(user.getUser_level()));
            binding.tokenNumberText.setText(user.getUser_useful_score());
            // String.valueOf turns each count into text. A bare int given to setText would be read
            // as a string resource ID.
            binding.sendNumberText.setText(String.valueOf(user.getSend_task_number()));
            binding.tagsNumberText.setText(String.valueOf(user.getTagged_task_number()));
            binding.wifiNumberText.setText(String.valueOf(user.getWifi_count()));
            // Menu items are handed to the adapter only here, once for each non-null bind.
            menuAdapter.setMenus(MineMenuFactory.createMenuItems());
        }else{
            binding.tokenNumberText.setText("0");
            binding.sendNumberText.setText("0");
            binding.tagsNumberText.setText("0");
            binding.wifiNumberText.setText("0");
        }
    }


    @Override
    public void onClick(View v) {
        // Repeated taps caught by DoubleClickGuard are dropped before any navigation happens.
        if (DoubleClickGuard.isDoubleClick(v)) {
            return;
        }
        // The avatar and the name open the same edit screen. The three counter areas open the same
        // task page with index 0, 1 or 2. A view whose ID has no case does nothing.
        switch (v.getId()) {
            case R.id.tv_user_level:
                UserNavigator.openLevel(getContext(),"");
                break;
            case R.id.iv_user_image:
            case R.id.tv_user_name:
                UserNavigator.openInfoEdit(getContext());
                break;
            case R.id.lltoken:
                UserNavigator.openToken(getContext());
               break;
            case R.id.llpost:
                UserNavigator.openTaskAbout(getContext(), 0);
               break;
            case R.id.llTips:
                UserNavigator.openTaskAbout(getContext(), 1);
                break;
            case R.id.llwifi:
                UserNavigator.openTaskAbout(getContext(), 2);
                break;

        }
    }
}
