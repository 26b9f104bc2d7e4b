package com.daldelix.littlebee.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.request.UserReleaseList;
import com.daldelix.littlebee.beetask.model.request.MakeTag;
import com.daldelix.littlebee.app.model.Constants;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.home.mvm.view.activity.HomePermissionActivity;
import com.daldelix.littlebee.testing.AppTestBase;
import com.daldelix.littlebee.user.activity.SettingAboutActivity;
import com.daldelix.littlebee.user.activity.SettingActivity;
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
import com.daldelix.littlebee.user.fragment.SettingsFragment;
import com.daldelix.littlebee.user.model.UserInfoBean;
import com.daldelix.littlebee.user.model.request.TaskState;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.utils.DoubleClickGuard;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.binding.EditInfoBinding;
import app.binding.FeedbackFragmentBinding;
import app.binding.FragmentSettingBinding;
import app.binding.MineBeeFriendActivityBinding;
import app.binding.PermissionCheckActivityBinding;
import app.binding.PersonalActivityBinding;
import app.binding.UserDeviceActivityBinding;
import app.binding.UserLevelActivityBinding;
import app.binding.UserSearchBinding;
import app.binding.WorktypeFragmentBinding;
import app.request2.LocationReportRequest;
import app.request2.UserInfoRequest;

/**
 * Profile, social, settings and support screens, each opened with the intent its launcher in
 * UserNavigator (or the drawer) builds, against the replacement server.
 */
public class UserAreaTest extends AppTestBase {
    private static final String OWNER = "13800000001";

    @After
    public void clearPick() {
        System.clearProperty("littlebee.album.pick");
    }

    /** The intent a launcher starts, captured from a plain activity. */
    private static Intent launched(java.util.function.Consumer<Context> launcher) {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        launcher.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }


    /** A user's tap, a moment after the last one: the app's double-tap guard keeps the last tap app-wide. */
    private static void tap(View view) {
        View elsewhere = new View(view.getContext());
        elsewhere.setId(View.generateViewId());
        DoubleClickGuard.isDoubleClick(elsewhere);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Picks the album's image as the new avatar through the chooser; the crop screen hands back the cropped file. */
    private static void pickAvatar(UserInfoEditActivity activity, EditInfoBinding binding, File picked) throws IOException {
        System.setProperty("littlebee.album.pick", picked.getAbsolutePath());
        shadowOf(activity).clearNextStartedActivities();
        tap(binding.rlIconEditinfo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UserHeaderImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked.getAbsolutePath(), crop.getStringExtra("imagepath"));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("imagepath", image("cropped.jpg").getAbsolutePath()));
    }


    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static File image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static JSONObject userInfo(String userId) {
        UserInfoRequest request = new UserInfoRequest();
        request.setOthersUserId(userId);
        return JSON.parseObject(((ReqeustData) call(request)).getData());
    }

    // ---------------------------------------------------------------- job 36: level and footprint

    @Test
    public void levelScreenShowsProgressAndOpensTheFullMap() {
        signIn("13900000036");
        for (String[] p : new String[][]{{"39.9151", "116.4041"}, {"39.9082", "116.3975"}}) {
            LocationReportRequest report = new LocationReportRequest();
            report.setLatitude(p[0]);
            report.setLongitude(p[1]);
            call(report);
        }
        UserLevelAvtivity activity = open(UserLevelAvtivity.class, launched(c -> UserNavigator.openLevel(c, "")));
        UserLevelActivityBinding binding = (UserLevelActivityBinding) activity.getBodyBinding();
        JSONObject info = userInfo("");
        settle(() -> text(binding.tvUserName).equals(info.getString("user_name")) && !text(binding.tvExTimes).isEmpty());
        assertEquals("当前等级LV" + info.getIntValue("user_level"), text(binding.userLevel));
        settle(() -> activity.viewModel.getPointLiveData().getValue() != null);
        assertEquals(2, activity.viewModel.getPointLiveData().getValue().size());

        binding.icBiggerMap.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLevelFullMapActivity.class.getName(), full.getComponent().getClassName());
        UserLevelFullMapActivity map = open(UserLevelFullMapActivity.class, full);
        settle(() -> map.viewModel.getPointLiveData().getValue() != null);
        assertEquals(2, map.viewModel.getPointLiveData().getValue().size());
    }

    // ---------------------------------------------------------------- job 37: edit profile

    @Test
    public void editProfileUploadsNameSignatureAndCroppedAvatar() throws IOException {
        signIn("13900000037");
        UserInfoEditActivity activity = open(UserInfoEditActivity.class, launched(UserNavigator::openInfoEdit));
        EditInfoBinding binding = (EditInfoBinding) activity.getBodyBinding();
        // a user who never chose a name finds the field empty (the server's name flag is 0)
        settle(() -> binding.btnSubmitModify.isEnabled() && activity.viewModel.getUserFlags().getValue() != null);
        assertEquals("", text(binding.etNickName));

        pickAvatar(activity, binding, image("picked.jpg"));
        binding.etNickName.setText("新蜂王");
        binding.etSignNature.setText("采蜜中");
        tap(binding.btnSubmitModify);
        settle(() -> !binding.btnSubmitModify.isEnabled());
        JSONObject info = userInfo("");
        assertEquals("新蜂王", info.getString("user_name"));
        assertEquals("采蜜中", info.getString("user_signature"));
        assertFalse(info.getString("user_avatar").isEmpty());
    }

    @Test
    public void avatarFromTheCameraGoesThroughTheAppsFileProviderToTheCropScreen() throws IOException {
        signIn("13900000039");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a camera app on the phone
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        UserInfoEditActivity activity = open(UserInfoEditActivity.class, launched(UserNavigator::openInfoEdit));
        EditInfoBinding binding = (EditInfoBinding) activity.getBodyBinding();
        tap(binding.rlIconEditinfo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Constants.PROVIDER_AUTHORITY, output.getAuthority());
        // the camera writes its picture to the file behind the uri it was given
        java.nio.file.Files.copy(image("shot.jpg").toPath(), activity.viewModel.getCameraUtils().getMTempImageFile().toPath());
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UserHeaderImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(new File(crop.getStringExtra("imagepath")).length() > 0);
    }

    @Test
    public void editProfileRefusesNoAvatarAndBadNamesBeforeAndAfterTheServer() throws IOException {
        String name = signIn("13900000038").getUser_name();
        UserInfoEditActivity activity = open(UserInfoEditActivity.class, launched(UserNavigator::openInfoEdit));
        EditInfoBinding binding = (EditInfoBinding) activity.getBodyBinding();
        settle(() -> binding.btnSubmitModify.isEnabled() && activity.viewModel.getUserFlags().getValue() != null);
        // the app's own rules: no avatar yet, then a name with a symbol
        binding.etNickName.setText("蜜蜂");
        tap(binding.btnSubmitModify);
        assertEquals("头像不符合要求", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_common_dialog)));
        pickAvatar(activity, binding, image("picked.jpg"));
        binding.etNickName.setText("蜂王!");
        tap(binding.btnSubmitModify);
        assertEquals(activity.getString(R.string.user_edit_name_error), text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_common_dialog)));
        assertTrue(binding.btnSubmitModify.isEnabled());
        // the server's rule: a sensitive word is refused and the refusal is shown
        binding.etNickName.setText("客服小蜂");
        tap(binding.btnSubmitModify);
        settle(() -> !binding.btnSubmitModify.isEnabled());
        assertEquals("用户昵称包含敏感词汇", ShadowToast.getTextOfLatestToast());
        assertEquals(name, userInfo("").getString("user_name"));
    }

    // ---------------------------------------------------------------- job 38: my tasks

    @Test
    public void taskRecordsListPostedTasksAndFilterThem() {
        signIn(OWNER);
        UserTaskAboutActivity activity = open(UserTaskAboutActivity.class, launched(c -> UserNavigator.openTaskAbout(c, 0)));
        RecyclerView list = activity.findViewById(R.id.rlListView);
        settle(() -> rows(list) == 2);
        // re-tapping the selected tab opens the state selector; "审核通过" filters the list: none passed yet
        RecyclerView selector = activity.findViewById(R.id.itemListView);
        assertFalse(selector.isShown());
        tap(((app.binding.UserTaskAboutBinding) activity.getBodyBinding()).taskMineTab.getTabAt(0).getCustomView());
        settle(() -> selector.isShown() && rows(selector) == 4);
        tap(selector.getChildAt(2));
        settle(() -> ((com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    /** 标注的任务: a photo task's row shows the user's own tag and whether it agrees with the result. */
    @Test
    public void taggedTasksShowTheUsersOwnTagAndItsResult() {
        signIn("13900000381");
        UserReleaseList owned = new UserReleaseList();
        owned.setOthers_user_id(server.userId("13800000002"));
        owned.setType("0");
        String taskId = JSON.parseArray(((ReqeustData) call(owned)).getData()).getJSONObject(0).getString("task_id");
        // three reviewers say it is a billboard, which makes the result
        for (String phone : new String[]{"13900000383", "13900000382", "13900000381"}) {
            signIn(phone);
            server.setUserFlag(phone, "pass_ad_exam", true);
            MakeTag tag = new MakeTag();
            tag.setTask_id(taskId);
            tag.setTag_ids("2");
            assertTrue(((ReqeustData) call(tag)).isSuccess());
        }
        UserTaskAboutActivity activity = open(UserTaskAboutActivity.class, launched(c -> UserNavigator.openTaskAbout(c, 1)));
        RecyclerView list = activity.findViewById(R.id.rlListView);
        settle(() -> rows(list) == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("是广告牌", text(row.findViewById(R.id.tv_publish_tag)));
        assertEquals(activity.getString(R.string.task_viewtrue), text(row.findViewById(R.id.tvImageTaggedTask)));
        // the row's picture is the task's photo
        FindItemBean item = (FindItemBean) ((com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertTrue(item.getTask_icon(), item.getTask_icon().endsWith("/static/task_billboard_2.png"));
    }

    // ---------------------------------------------------------------- job 39: public profile

    @Test
    public void publicProfileShowsTheUserAndTheInviter() {
        signIn("13900000039");
        String worker = server.userId("13800000002");
        UserPersonalActivity activity = open(UserPersonalActivity.class, launched(c -> UserNavigator.openPersonal(c, worker)));
        PersonalActivityBinding binding = (PersonalActivityBinding) activity.getBodyBinding();
        settle(() -> text(binding.userNameText).equals("工蜂小王"));
        assertEquals("蜂王", text(binding.inviterNameText));
        assertEquals("Mi 11", text(binding.signatureText));
        binding.inviterNameText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.userId(OWNER), next.getStringExtra("user_id"));
    }

    // ---------------------------------------------------------------- job 40: device history

    @Test
    public void deviceHistoryListsTheDevicesLoggedInWith() {
        signIn("13900000040");
        UserDeviceHistoryActivity activity = open(UserDeviceHistoryActivity.class,
                launched(c -> UserNavigator.openDeviceHistory(c, "蜂王", "")));
        UserDeviceActivityBinding binding = (UserDeviceActivityBinding) activity.getBodyBinding();
        RecyclerView list = binding.loadMoreView.getRlListView();
        settle(() -> rows(list) == 1);
    }

    // ---------------------------------------------------------------- job 41: leaderboards

    @Test
    public void leaderboardShowsSevenTabsAndRanksUsers() {
        signIn("13900000041");
        UserRankActivity activity = open(UserRankActivity.class, launched(UserNavigator::openRank));
        app.binding.UserRankBinding binding = (app.binding.UserRankBinding) activity.getBodyBinding();
        assertEquals(7, binding.pager.getAdapter().getCount());
        // the first tab ranks yesterday's gains and says so
        TextView desc = activity.findViewById(R.id.tv_reak_info);
        settle(() -> activity.getString(R.string.user_rank_his_desc).equals(text(desc)));
        com.daldelix.littlebee.user.model.request.ScoreDailyRanking daily = new com.daldelix.littlebee.user.model.request.ScoreDailyRanking();
        daily.setPage_number("0");
        int expected = JSON.parseArray(((ReqeustData) call(daily)).getData()).size();
        RecyclerView list = activity.findViewById(R.id.rlListView);
        settle(() -> ((com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter<?, ?>) list.getAdapter()).getData() != null);
        assertEquals(expected, ((com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** The week board (周榜) shows each user's coins of this week, the value it ranks them by. */
    @Test
    public void weekBoardShowsTheCoinsOfTheWeek() {
        String invitee = signIn("13900000412").getUser_id();
        UserInfoBean me = signIn("13900000411");
        for (int i = 0; i < 10; i++) {
            server.setInviter(invitee, me.getUser_id());
        }
        UserRankActivity activity = open(UserRankActivity.class, launched(UserNavigator::openRank));
        ViewPager pager = ((app.binding.UserRankBinding) activity.getBodyBinding()).pager;
        pager.setCurrentItem(1);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView().findViewById(R.id.rlListView);
        settle(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvToken) != null);
        assertEquals(me.getUser_name(), text(list.getChildAt(0).findViewById(R.id.tv_user_name)));
        assertEquals("200", text(list.getChildAt(0).findViewById(R.id.tvToken)));
    }

    /** The territory board (领地榜) fetches from its start on each page; loading more repeats no row. */
    @Test
    public void territoryBoardLoadsMoreWithoutRepeatingRows() {
        signIn("13900000413");
        UserRankActivity activity = open(UserRankActivity.class, launched(UserNavigator::openRank));
        ViewPager pager = ((app.binding.UserRankBinding) activity.getBodyBinding()).pager;
        pager.setCurrentItem(6);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(6).requireView();
        com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter<?, ?> adapter =
                (com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rlListView)).getAdapter();
        settle(() -> adapter.getData() != null && !adapter.getData().isEmpty());
        int[] replies = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        com.scwang.smart.refresh.layout.SmartRefreshLayout footer = page.findViewById(R.id.refreshLayout);
        settle(() -> footer.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        footer.autoLoadMore();
        settle(() -> replies[0] > 0);
        java.util.Set<String> users = new java.util.HashSet<>();
        for (Object row : adapter.getData()) {
            assertTrue(users.add(((com.daldelix.littlebee.user.model.UserRankEntity) row).getUser_id()));
        }
    }

    // ---------------------------------------------------------------- job 42: search users

    @Test
    public void searchFindsUsersByName() {
        signIn("13900000042");
        UserSearchFrendActivity activity = open(UserSearchFrendActivity.class, launched(UserNavigator::openSearchFriend));
        UserSearchBinding binding = (UserSearchBinding) activity.getBodyBinding();
        RecyclerView list = binding.loadList.getRlListView();
        settle(() -> rows(list) >= 4);
        binding.searchInput.setText("阿花");
        // the keyboard shows and hides again: the screen searches with the typed text
        Display display = activity.getWindowManager().getDefaultDisplay();
        for (int height : new int[]{display.getHeight() - 400, display.getHeight()}) {
            shadowOf(display).setHeight(height);
            activity.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        settle(() -> rows(list) == 1);
    }

    // ---------------------------------------------------------------- job 43: friend team

    @Test
    public void friendTeamShowsTheRewardSummaryAndInvitees() {
        signIn(OWNER);
        UserFriendTeamActivity activity = open(UserFriendTeamActivity.class, launched(c -> UserNavigator.openFriendTeam(c, "")));
        MineBeeFriendActivityBinding binding = (MineBeeFriendActivityBinding) activity.getBodyBinding();
        TextView invites = binding.inviteRewardView.findViewById(R.id.tvFriendSize);
        settle(() -> text(invites).equals("2"));
        settle(() -> activity.viewModel.getFirstListLiveData().getValue() != null);
        assertEquals(2, activity.viewModel.getFirstListLiveData().getValue().size());
        binding.seeRuleView.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- job 48: settings

    @Test
    public void settingsShowVersionAndOpenAboutUs() {
        signIn("13900000048");
        Intent intent = launched(SettingActivity::start);
        SettingActivity activity = open(SettingActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        FragmentSettingBinding binding = fragment.getBodyBinding();
        assertTrue(text(binding.version).startsWith("版本号："));
        binding.aboutUsSetting.performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingAboutActivity.class.getName(), about.getComponent().getClassName());
        open(SettingAboutActivity.class, about);
    }

    /** 确定 in the clear-cache dialog clears the cache; 取消 keeps it. */
    @Test
    public void clearCacheClearsOnlyWhenConfirmed() throws IOException {
        signIn("13900000048");
        SettingActivity activity = open(SettingActivity.class, launched(SettingActivity::start));
        shadowOf(Looper.getMainLooper()).idle();
        File cached = new File(activity.getCacheDir(), "tile.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        FragmentSettingBinding binding = ((SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0)).getBodyBinding();
        binding.clearCacheSetting.performClick();
        assertEquals("取消", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_doublebtn_dialog)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel_doublebtn_dialog).performClick();
        assertTrue(cached.exists());
        binding.clearCacheSetting.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_doublebtn_dialog).performClick();
        assertFalse(cached.exists());
    }

    // ---------------------------------------------------------------- job 49: work types

    @Test
    public void workTypeSwitchesShowAndStoreTheServerStates() {
        signIn("13900000049");
        UserSettingWorkTypeActivity activity = open(UserSettingWorkTypeActivity.class,
                launched(UserNavigator::openSettingWorkType));
        WorktypeFragmentBinding binding = (WorktypeFragmentBinding) activity.getBodyBinding();
        JSONObject states = JSON.parseObject(((ReqeustData) call(new TaskState())).getData());
        settle(() -> binding.switchAd.isChecked() == (states.getIntValue("ad_task_visible") == 1)
                && binding.switchWeb.isChecked() == (states.getIntValue("url_task_visible") == 1));
        boolean ad = binding.switchAd.isChecked();
        binding.switchAd.performClick();
        settle(() -> JSON.parseObject(((ReqeustData) call(new TaskState())).getData()).getIntValue("ad_task_visible") == (ad ? 0 : 1));
        assertEquals(!ad, binding.switchAd.isChecked());
    }

    // ---------------------------------------------------------------- job 50: feedback

    @Test
    public void feedbackWithTypeTextAndImagesIsSent() throws IOException {
        signIn("13900000050");
        System.setProperty("littlebee.album.pick", image("a.jpg").getAbsolutePath() + "," + image("b.jpg").getAbsolutePath());
        UserFeedBackActivity activity = open(UserFeedBackActivity.class, launched(UserNavigator::openFeedback));
        FeedbackFragmentBinding binding = (FeedbackFragmentBinding) activity.getBodyBinding();
        assertEquals(4, rows(binding.feedTypeList));
        binding.imageSelectList.measure(0, 0);
        binding.imageSelectList.layout(0, 0, 1000, 1000);
        binding.imageSelectList.getChildAt(0).performClick();
        settle(() -> text(binding.tvImageSelectNum).equals("2/3"));
        // an empty description is refused on the phone
        binding.tvSubmitFeedback.performClick();
        assertEquals(activity.getString(R.string.feedback_advice_empty), ShadowToast.getTextOfLatestToast());
        binding.etDescFeedback.setText("兑换后没有到账");
        binding.tvSubmitFeedback.performClick();
        settle(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- job 51: permission check

    @Test
    public void permissionCheckRunsEveryCheckAndReportsTheMissingOnes() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn("13900000051");
        PermissionCheckActivityBinding binding = runPermissionCheck();
        assertEquals(6, binding.rlCheckList.getChildCount());
        // the camera was not granted
        assertEquals("存在未通过的检测项目！！！", text(binding.tvChenkTitle));
    }

    @Test
    public void permissionCheckWithNothingGrantedFailsEveryCheck() {
        signIn("13900000052");
        PermissionCheckActivityBinding binding = runPermissionCheck();
        assertEquals(6, binding.rlCheckList.getChildCount());
        assertEquals("存在未通过的检测项目！！！", text(binding.tvChenkTitle));
    }

    /** The permission check from its page, run through to its end. */
    private PermissionCheckActivityBinding runPermissionCheck() {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        com.daldelix.littlebee.home.utils.PageNavigator.openPermissionPage(host);
        HomePermissionActivity activity = open(HomePermissionActivity.class, shadowOf(host).getNextStartedActivity());
        PermissionCheckActivityBinding binding = (PermissionCheckActivityBinding) activity.getBodyBinding();
        binding.btnStart.performClick();
        settle(() -> text(binding.btnStartRestart).equals("重新检测"));
        return binding;
    }
}
