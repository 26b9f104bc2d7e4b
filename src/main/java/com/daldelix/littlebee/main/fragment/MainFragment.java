package com.daldelix.littlebee.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.app.service.CommenService;
import com.daldelix.littlebee.app.util.NetworkStatusHelper;
import com.daldelix.littlebee.app.widget.SpecialTabRound;
import com.daldelix.littlebee.home.model.entity.InviteEntity;
import com.daldelix.littlebee.home.utils.PageNavigator;
import com.daldelix.littlebee.main.utils.ChangeScoreManager;
import com.daldelix.littlebee.main.utils.HeartbeatManager;
import com.daldelix.littlebee.main.utils.NetworkStateManager;
import com.daldelix.littlebee.main.view.InviteDialog;
import com.daldelix.littlebee.share.wx.WxApi;
import com.daldelix.littlebee.main.vm.MainViewModel;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;

import app.binding.HomeMainActivityBinding;
import app.session.UserSession;

/**
 * The main page: title bar with the drawer (the user's summary and menu), the WiFi status bar, the
 * pages behind the bottom tabs (the feed) and the floating coins notice.
 */
public class MainFragment extends BaseMvvmFragment<MainViewModel, HomeMainActivityBinding> {
    /** War's 去邀请 asks for the invite share sheet. */
    private final BroadcastReceiver inviteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showInvite();
        }
    };

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }

    @Override
    protected HomeMainActivityBinding createBinding() {
        return HomeMainActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.statebar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(activity);
        binding.homeTitle.setTitleText(getString(R.string.app_name));
        binding.homeTitle.setBackOnclick(this::openDrawer);
        binding.homeDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                binding.homeDrawerView.bindUser(UserSession.getUserInfo());
            }
        });

        Fragment[] pages = {new FindItemFragment()};
        binding.homeViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        SpecialTabRound findTab = new SpecialTabRound(activity);
        findTab.setDrawables(R.drawable.pt_gray, R.drawable.pt_holo_orange, getString(R.string.home_tab_find));
        binding.homeTab.addItem(findTab);
        // the round tab is no page: its tap opens the photo page
        SpecialTabRound photoTab = new SpecialTabRound(activity);
        photoTab.setDrawables(R.drawable.home_tab_photo, R.drawable.home_tab_photo, getString(R.string.home_tab_photo));
        photoTab.setStatesPager(false);
        binding.homeTab.addItem(photoTab);
        binding.homeTab.setOnTabClickListener(index -> {
            if (index == 1) PageNavigator.openPhotoPage(activity);
        });
        binding.homeTab.setupWithViewPager(binding.homeViewPager);
    }

    @Override
    protected void initData() {
        binding.homeDrawerView.bindUser(UserSession.getUserInfo());
        ChangeScoreManager.getInstance().register(activity, second -> binding.coinsView.setNotice(second));
        // the socket's notices go to the page's model, which shows them one at a time
        HeartbeatManager.getInstance().setListener(viewModel::onMessageReceived);
        HeartbeatManager.getInstance().start();
        // the invite the share sheet shares, loaded with the invite bonus and the cities
        viewModel.repository.setResultListener(step -> { });
        viewModel.loadTotalBonus();
        ContextCompat.registerReceiver(activity, inviteReceiver, new IntentFilter("action_invite"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The WiFi bar follows the connection: each change asks the server about the WiFi now connected.
        NetworkStateManager.getInstance().register(activity, connected -> submitWifi());
        // the background job: socket keep-alive and pressure sensor while signed in
        CommenService.schedule(activity, 1);
    }

    private void submitWifi() {
        NetStatus status = NetworkStatusHelper.getNetStatusFromFragment(this);
        if (status != null) {
            viewModel.submitWifi(status);
        }
    }

    private void showInvite() {
        // the sheet shares through WeChat's api, registered as the drawer and the shop do
        WxApi.register(activity, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        InviteDialog dialog = new InviteDialog(activity);
        dialog.setHomeInvite(viewModel.repository.get(InviteEntity.class));
        dialog.show();
    }

    private void openDrawer(View v) {
        binding.homeDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refreshUserInfo(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChangeScoreManager.getInstance().unregister();
        activity.unregisterReceiver(inviteReceiver);
        // the socket is the signed-in user's: the next sign-in connects for the user then
        HeartbeatManager.getInstance().stop();
    }
}
