package com.daldelix.littlebee.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.BeeDbProvider;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.beetask.model.request.MakeTag;
import com.daldelix.littlebee.examroom.view.acitvity.ExamListActivity;
import com.daldelix.littlebee.beetask.model.request.UserReleaseList;
import com.daldelix.littlebee.beetask.view.activity.TaskSlideActivity;
import com.daldelix.littlebee.home.mvm.view.activity.WiFiSubmitActivity;
import com.daldelix.littlebee.home.utils.WiFiSubmitNavigator;
import com.daldelix.littlebee.location.BaiduLocationManager;
import com.daldelix.littlebee.main.utils.wifiscanner.ScanSession;
import com.daldelix.littlebee.main.utils.wifiscanner.WifiScannerService;
import com.daldelix.littlebee.main.view.MainPageActivity;
import com.daldelix.littlebee.shop.model.ShopGoodsEntity;
import com.daldelix.littlebee.shop.model.request.OrderDeal;
import com.daldelix.littlebee.shop.utils.ShopNavigationKt;
import com.daldelix.littlebee.shop.view.ShopExchangeDetailActivity;
import com.daldelix.littlebee.shop.view.ShopExchangeHistoryActivity;
import com.daldelix.littlebee.shop.view.ShopExchangeResultActivity;
import com.daldelix.littlebee.shop.view.ShopGoodsExchangeActivity;
import com.daldelix.littlebee.shop.view.ShopGoodsListActivity;
import com.daldelix.littlebee.shop.view.ShopUserLevelActivity;
import com.daldelix.littlebee.testing.AppTestBase;
import com.daldelix.littlebee.user.activity.UserTaskAboutActivity;
import com.daldelix.littlebee.user.activity.UserTokenActivity;
import com.daldelix.littlebee.user.fragment.TokenDetailFragment2;
import com.daldelix.littlebee.user.model.request.UserToken;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.utils.DoubleClickGuard;
import com.daldelix.littlebee.widget.ExclusiveUserDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import app.binding.ShopGoodsBinding;
import app.binding.ShopGoodsExchangeBinding;
import app.binding.WifiActivityBinding;
import requests.WifiReportRequest;

/**
 * WiFi reports, coins and the goods shop (jobs 28-35), each screen opened with the intent its
 * launcher builds, against the replacement server. The server lives for the whole class, so each
 * test works with users and hotspots of its own.
 */
public class ShopAreaTest extends AppTestBase {
    private static final String OWNER = "13800000001";
    private static final String SECOND = "13800000002";
    private static final String THIRD = "13800000003";
    private static final String SPOT = "39.9151,116.4041,131";

    @Before
    public void phone() {
        // the double-tap guard keeps the last tap in a static, and Robolectric's clock starts
        // again for each test: a tap of the test before must not swallow this test's first tap
        View noTap = new View(RuntimeEnvironment.getApplication());
        noTap.setId(View.generateViewId());
        DoubleClickGuard.isDoubleClick(noTap);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE);
        System.setProperty("littlebee.location", SPOT);
        // the Baidu client is one per process: a client left started by an earlier test would
        // not deliver the first fix again
        new BaiduLocationManager(RuntimeEnvironment.getApplication()).stop();
    }

    @After
    public void clearLocation() {
        System.clearProperty("littlebee.location");
    }

    // ------------------------------------------------------------------ helpers

    /** The phone is on a WiFi network (Robolectric's connectivity and WiFi managers). */
    private static void connectWifi(String ssid, String bssid) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(-48);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The intent a launcher starts, captured from a plain activity. */
    private static Intent launched(Consumer<Context> launcher) {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        launcher.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }



    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Every text shown under root, in layout order. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(text((TextView) root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Another user brings the inviter in, which earns the inviter the invite reward (20 coins). */
    private static void earnInviteCoins(String inviter, int times) {
        for (int i = 0; i < times; i++) {
            server.setInviter(THIRD.equals(inviter) ? SECOND : THIRD, inviter);
        }
    }

    /** A WiFi report through the app's request bean (one a user every 30 seconds). */
    private static void report(String bssid, String ssid, double lat, double lon) {
        WifiReportRequest report = new WifiReportRequest();
        report.setData("{\"bssid\":\"" + bssid + "\",\"ssid\":\"" + ssid + "\",\"latitude\":" + lat + ",\"longitude\":" + lon + "}");
        ReqeustData answer = (ReqeustData) call(report);
        assertTrue(answer.getMsg(), answer.isSuccess());
    }

    private static JSONObject tokens() {
        return JSON.parseObject(((ReqeustData) call(new UserToken())).getData());
    }

    private static ShopGoodsEntity goods(String id) {
        ShopGoodsEntity goods = new ShopGoodsEntity();
        goods.goods_id = id;
        return goods;
    }

    private static ShopGoodsExchangeActivity openExchange(String goodsId) {
        ShopGoodsExchangeActivity screen = open(ShopGoodsExchangeActivity.class,
                launched(ctx -> ShopNavigationKt.startGoodsExchange(ctx, goods(goodsId))));
        settle(() -> screen.viewModel.getUsefulLiveData().getValue() != null);
        return screen;
    }

    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    // ------------------------------------------------------------------ jobs

    /**
     * Job 28: from the main page's WiFi bar, the connected hotspot is reported at the user's spot
     * and earns the WiFi reward.
     */
    @Test
    public void reportsConnectedWifiForCoins() {
        String me = signIn(THIRD).getUser_id();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        settle(() -> main.findViewById(R.id.wifibar) != null);
        // the phone joins a WiFi network: the system tells the app the connection changed
        connectWifi("BeeHome", "aa:bb:cc:00:28:01");
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(() -> texts(main.findViewById(R.id.wifibar)).contains("BeeHome 已连接，点击上报"));
        main.findViewById(R.id.wifibar).performClick();
        WiFiSubmitActivity screen = open(WiFiSubmitActivity.class, shadowOf(main).getNextStartedActivity());
        WifiActivityBinding body = screen.getBodyBinding();
        assertTrue(texts(body.wifiHeaderView).contains("BeeHome"));

        settle(() -> screen.viewModel.nearWifiLiveData.getValue() != null);
        body.wifiHeaderView.performClick();
        settle(() -> texts(body.wifiHeaderView).contains("上报成功，获得3蜂蜜"));

        assertEquals(3, tokens().getIntValue("wifi_token"));
        JSONArray records = JSON.parseArray(((ReqeustData) call(new com.daldelix.littlebee.user.model.request.WifiRecord())).getData());
        assertEquals("aa:bb:cc:00:28:01", records.getJSONObject(0).getString("bssid"));
        assertEquals(me, records.getJSONObject(0).getString("userId"));
    }

    /** Job 29: my WiFi reports are listed in the WiFi tab of my task records. */
    @Test
    public void listsMyWifiReports() {
        signIn("13900000291");
        report("aa:bb:cc:00:29:01", "Cafe", 31.2304, 121.4737);
        UserTaskAboutActivity screen = open(UserTaskAboutActivity.class, launched(ctx -> UserNavigator.openTaskAbout(ctx, 2)));
        View page = screen.getWindow().getDecorView();
        settle(() -> texts(page).contains("aa:bb:cc:00:29:01"));
        assertTrue(texts(page).contains("Cafe"));
    }

    /** Job 30: the balance, today's income, the total and the row of each source. */
    @Test
    public void showsCoinBalanceAndSources() {
        signIn(OWNER);
        earnInviteCoins(OWNER, 2);
        int balance = tokens().getIntValue("useful_token");
        UserTokenActivity screen = open(UserTokenActivity.class, launched(UserNavigator::openToken));
        View page = screen.findViewById(R.id.fl_rootview);
        settle(() -> texts(page).contains(String.valueOf(balance)) && texts(page).contains(screen.getString(R.string.user_token_invited)));

        List<String> shown = texts(page);
        int invited = shown.indexOf(screen.getString(R.string.user_token_invited));
        assertEquals(String.valueOf(tokens().getIntValue("invite_token")), shown.get(invited + 1));
    }

    /** Job 31: the coin history lists each change; a row with a task opens the task. */
    @Test
    public void browsesCoinHistoryAndOpensTheTask() {
        signIn(THIRD);
        UserReleaseList owned = new UserReleaseList();
        owned.setOthers_user_id(server.userId(OWNER));
        owned.setType("0");
        JSONArray tasks = JSON.parseArray(((ReqeustData) call(owned)).getData());
        String taskId = null;
        for (Object o : tasks) {
            MakeTag tag = new MakeTag();
            tag.setTask_id(((JSONObject) o).getString("task_id"));
            tag.setTag_ids("2");
            tag.setContent_score("3");
            if (((ReqeustData) call(tag)).isSuccess()) {
                taskId = tag.getTask_id();
                break;
            }
        }
        assertNotNull(taskId);

        UserTokenActivity screen = open(UserTokenActivity.class, launched(UserNavigator::openToken));
        ((BeeToolBar) screen.titleView).getIvRightBtn().performClick();
        settle(() -> {
            RecyclerView list = screen.findViewById(R.id.rlListView);
            return list != null && list.isShown() && rows(list) > 0 && list.getChildCount() > 0;
        });
        RecyclerView list = screen.findViewById(R.id.rlListView);
        assertTrue(texts(list).contains("审核任务"));
        list.getChildAt(0).performClick();
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(TaskSlideActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The coin history's filter: "expense" keeps only the coins spent. */
    @Test
    public void coinHistoryFiltersExpense() {
        signIn(THIRD);
        earnInviteCoins(THIRD, 5);
        OrderDeal deal = new OrderDeal();
        deal.setGoods_id("3");
        deal.setNumber("2");
        assertTrue(((ReqeustData) call(deal)).isSuccess());

        UserTokenActivity screen = open(UserTokenActivity.class, launched(UserNavigator::openToken));
        BeeToolBar bar = (BeeToolBar) screen.titleView;
        bar.getIvRightBtn().performClick();
        settle(() -> texts(scoreList(screen)).contains("+20"));
        bar.binding.rightView.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.type_lose));
        settle(() -> !texts(scoreList(screen)).contains("+20"));
        List<String> shown = texts(scoreList(screen));
        assertTrue(shown.contains("兑换现金红包"));
        assertTrue(shown.contains("-100"));
    }

    /** The coin history tab's page (the dispute tab has a list of its own). */
    private static View scoreList(UserTokenActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                if (tab instanceof TokenDetailFragment2 && tab.getView() != null) {
                    return tab.getView();
                }
            }
        }
        return new View(screen);
    }

    /** Job 32: the shop lists the goods the server offers, each with its sponsor. */
    @Test
    public void listsTheGoods() {
        signIn(OWNER);
        ShopGoodsListActivity screen = open(ShopGoodsListActivity.class, launched(ShopNavigationKt::startGoodsList));
        ShopGoodsBinding body = screen.getBodyBinding();
        RecyclerView list = body.goodsListView.getRlListView();
        settle(() -> rows(list) == 3 && list.getChildCount() == 3);
        List<String> shown = texts(list);
        assertTrue(shown.contains("微信零钱 1元"));
        assertTrue(shown.contains("话费充值 10元"));
        assertTrue(shown.contains("赞助商：合作方"));
    }

    /** Without an avatar and a nickname of one's own, tapping a goods item asks to edit the profile. */
    @Test
    public void goodsNeedAProfileFirst() {
        signIn(OWNER);
        ShopGoodsListActivity screen = open(ShopGoodsListActivity.class, launched(ShopNavigationKt::startGoodsList));
        RecyclerView list = screen.getBodyBinding().goodsListView.getRlListView();
        settle(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.exchange_user_check)));
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
    }

    /** Job 33: an exchange on WiFi at the user's spot; the server deducts the coins. */
    @Test
    public void exchangesCoinsForGoods() {
        signIn(OWNER);
        earnInviteCoins(OWNER, 5);
        int before = tokens().getIntValue("useful_token");
        connectWifi("BeeOffice", "aa:bb:cc:00:33:01");
        ShopGoodsExchangeActivity screen = openExchange("3");
        ShopGoodsExchangeBinding body = screen.getBodyBinding();
        assertEquals("2", body.amountView.getAmount() + "");

        body.checkRule.setChecked(true);
        body.submitText.performClick();
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopExchangeResultActivity.class.getName(), result.getComponent().getClassName());
        ShopExchangeResultActivity resultScreen = open(ShopExchangeResultActivity.class, result);
        assertEquals("兑换成功", text(resultScreen.getBodyBinding().successTag));
        assertEquals(before - 100, tokens().getIntValue("useful_token"));
        assertTrue(screen.isFinishing());
    }

    /** The + button stops at what the coins pay for: 100 coins buy 2 of goods 3 (50 each), not 3. */
    @Test
    public void amountStopsAtWhatTheCoinsPayFor() {
        signIn("13900000962");
        signIn("13900000961");
        server.setUserFlag("13900000961", "pass_ad_exam", true);
        for (int i = 0; i < 5; i++) {
            server.setInviter("13900000962", "13900000961");
        }
        connectWifi("BeeOffice", "aa:bb:cc:00:96:01");
        ShopGoodsExchangeActivity screen = openExchange("3");
        View increase = screen.getBodyBinding().amountView.findViewById(R.id.btnIncrease);
        assertEquals(2, screen.getBodyBinding().amountView.getAmount());
        increase.performClick();
        assertEquals(2, screen.getBodyBinding().amountView.getAmount());
    }

    /** Job 34: the exchange history lists my orders; an order opens its details. */
    @Test
    public void showsExchangeHistoryAndAnOrder() {
        signIn(SECOND);
        earnInviteCoins(SECOND, 5);
        OrderDeal deal = new OrderDeal();
        deal.setGoods_id("3");
        deal.setNumber("2");
        ReqeustData answer = (ReqeustData) call(deal);
        assertTrue(answer.getMsg(), answer.isSuccess());
        String orderId = JSON.parseObject(answer.getData()).getString("order_id");

        ShopExchangeHistoryActivity screen = open(ShopExchangeHistoryActivity.class, launched(ShopNavigationKt::startExchangeHistory));
        RecyclerView list = screen.getBodyBinding().goodsListView.getRlListView();
        settle(() -> rows(list) >= 1 && list.getChildCount() >= 1);
        assertEquals("现金红包", ((TextView) list.getChildAt(0).findViewById(R.id.tvRecoreName)).getText().toString());
        assertEquals("-100", ((TextView) list.getChildAt(0).findViewById(R.id.tvRecoreCount)).getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        ShopExchangeDetailActivity detailScreen = open(ShopExchangeDetailActivity.class, detail);
        assertEquals(orderId, text(detailScreen.getBodyBinding().tvOrderNumber));
        assertEquals("现金红包", text(detailScreen.getBodyBinding().tvGoodsName));
        assertEquals("-100蜂蜜", text(detailScreen.getBodyBinding().tvCostValue));
    }

    /** Job 35: each level's exchange privileges, from the exchange screen's level bar. */
    @Test
    public void showsLevelPrivileges() {
        signIn(OWNER);
        ShopUserLevelActivity screen = open(ShopUserLevelActivity.class, launched(ctx -> ShopNavigationKt.startUserLevel(ctx, "")));
        RecyclerView list = screen.getBodyBinding().rlLevelList;
        settle(() -> rows(list) == 4 && list.getChildCount() >= 2);
        List<String> shown = texts(list);
        assertEquals("Lv.1", shown.get(0));
        assertEquals("每周可兑换1次，最多300蜂蜜", shown.get(1));
        assertEquals("每周可兑换2次，最多1000蜂蜜", shown.get(3));
    }

    // ------------------------------------------------------------------ rules and refusals

    /** Reporting a hotspot someone reported before: the server refuses it and the header says why. */
    @Test
    public void refusesAHotspotReportedBefore() {
        signIn("13900000901");
        report("aa:bb:cc:00:90:01", "Shared", 30.2741, 120.1551);

        signIn("13900000902");
        System.setProperty("littlebee.location", "22.5431,114.0579,340");
        connectWifi("Shared", "aa:bb:cc:00:90:01");
        WiFiSubmitActivity screen = open(WiFiSubmitActivity.class, launched(ctx -> WiFiSubmitNavigator.start(ctx, null)));
        settle(() -> screen.viewModel.nearWifiLiveData.getValue() != null);
        screen.getBodyBinding().wifiHeaderView.performClick();
        settle(() -> texts(screen.getBodyBinding().wifiHeaderView).contains("当前Wi-Fi已经被汇报了"));
    }

    /** Another user holds the area: the screen shows who, before anything is reported. */
    @Test
    public void showsWhoHoldsTheArea() {
        signIn("13900000911");
        report("aa:bb:cc:00:91:01", "Held", 23.1291, 113.2644);

        signIn("13900000912");
        System.setProperty("littlebee.location", "23.1291,113.2644,257");
        connectWifi("Next door", "aa:bb:cc:00:91:02");
        open(WiFiSubmitActivity.class, launched(ctx -> WiFiSubmitNavigator.start(ctx, null)));
        settle(() -> ShadowDialog.getLatestDialog() instanceof ExclusiveUserDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("小蜂0911"));
    }

    /**
     * The background scan: the hotspots around the phone are stored with the last fix, and the
     * next screen resumed uploads them and clears them.
     */
    @Test
    public void scannedHotspotsAreStoredThenUploaded() {
        signIn(OWNER);
        connectWifi("BeeHome", "aa:bb:cc:00:95:01");
        ActivityController<WiFiSubmitActivity> screen = Robolectric.buildActivity(WiFiSubmitActivity.class,
                launched(ctx -> WiFiSubmitNavigator.start(ctx, null))).setup();
        settle(() -> ScanSession.getInstance().getLastLocation() != null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("BeeHome", "aa:bb:cc:00:95:01", "", -48, 2412),
                ShadowScanResult.newInstance("Neighbour", "aa:bb:cc:00:95:02", "", -70, 2437)));
        // the service asks for a scan; Robolectric's WiFi manager answers with the results above
        Robolectric.buildService(WifiScannerService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, scanRows());

        screen.pause().resume();
        settle(() -> scanRows() == 0);
    }

    private static int scanRows() {
        Cursor cursor = BeeDbProvider.getInstance().rawQuery("select count(*) from BEE_WIFI_SCAN where lat = '39.9151'", null);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    /** Not on WiFi: the report sends nothing and the header says so. */
    @Test
    public void doesNotReportWithoutWifi() {
        signIn(THIRD);
        int before = tokens().getIntValue("wifi_token");
        WiFiSubmitActivity screen = open(WiFiSubmitActivity.class, launched(ctx -> WiFiSubmitNavigator.start(ctx, null)));
        screen.getBodyBinding().wifiHeaderView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen.getBodyBinding().wifiHeaderView).contains("未连接WiFi"));
        assertEquals(before, tokens().getIntValue("wifi_token"));
    }

    /** Without the lab exam the server refuses the exchange: the screen shows why (未出师) and leads back to the lab. */
    @Test
    public void exchangeNeedsTheLabExam() {
        signIn("13900000035");
        connectWifi("BeeOffice", "aa:bb:cc:00:92:01");
        ShopGoodsExchangeActivity screen = open(ShopGoodsExchangeActivity.class,
                launched(ctx -> ShopNavigationKt.startGoodsExchange(ctx, goods("3"))));
        ShopGoodsExchangeBinding body = screen.getBodyBinding();
        settle(() -> body.styleLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, body.errorNoticeText.getVisibility());
        body.checkRule.setChecked(true);
        assertFalse(body.submitText.isEnabled());
        body.backToStudyText.performClick();
        assertEquals(ExamListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Goods paid to WeChat need a bound WeChat account: the server refuses the order, the screen
     * asks to bind, and without WeChat on the phone binding is refused.
     */
    @Test
    public void wechatGoodsNeedABinding() {
        signIn(THIRD);
        earnInviteCoins(THIRD, 5);
        connectWifi("BeeOffice", "aa:bb:cc:00:93:01");
        ShopGoodsExchangeActivity screen = openExchange("1");
        ShopGoodsExchangeBinding body = screen.getBodyBinding();
        body.checkRule.setChecked(true);
        body.submitText.performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("兑换前请先绑定微信，奖励将发放到绑定的微信账号。"));
        // the dialog's confirm button
        latestDialog().findViewById(R.id.tv_cancel_common_dialog).performClick();
        settle(() -> text(body.errorNoticeText).equals("您还没有安装微信"));
        assertEquals(View.VISIBLE, body.errorNoticeText.getVisibility());
    }

    /** A WiFi another user's exchanges used can't serve this user's exchange. */
    @Test
    public void wifiUsedByAnotherUserIsRefused() {
        signIn("13900000941");
        report("aa:bb:cc:00:94:01", "Theirs", 34.3416, 108.9398);

        signIn(OWNER);
        earnInviteCoins(OWNER, 5);
        connectWifi("Theirs", "aa:bb:cc:00:94:01");
        ShopGoodsExchangeActivity screen = openExchange("3");
        screen.getBodyBinding().checkRule.setChecked(true);
        screen.getBodyBinding().submitText.performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("小蜂0941"));
        // 重新检测 checks the WiFi again and the screen stays
        latestDialog().findViewById(R.id.tvConfirm).performClick();
        assertFalse(screen.isFinishing());
    }

    /** Location allowed through the exchange screen's own dialog: the fix goes on to what the user may exchange. */
    @Test
    public void exchangeAsksForLocationThenLoadsWhatMayBeExchanged() {
        signIn(OWNER);
        // enough coins for the 3 picked below (3 x 50)
        earnInviteCoins(OWNER, 8);
        connectWifi("BeeOffice", "aa:bb:cc:00:95:01");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShopGoodsExchangeActivity screen = open(ShopGoodsExchangeActivity.class,
                launched(ctx -> ShopNavigationKt.startGoodsExchange(ctx, goods("3"))));
        shadowOf(Looper.getMainLooper()).idle();
        View allow = latestDialog().findViewById(R.id.tv_cancel_common_dialog);
        assertEquals(screen.getString(R.string.shop_location_confirm), text((TextView) allow));
        // it says why, under its title
        assertTrue(texts(latestDialog().getWindow().getDecorView()).containsAll(List.of(screen.getString(R.string.title_notice_wx), screen.getString(R.string.shop_location_msg))));
        // the user allows location when the system asks
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        allow.performClick();
        settle(() -> screen.viewModel.getUsefulLiveData().getValue() != null);
        assertEquals("2", screen.getBodyBinding().amountView.getAmount() + "");
        // the amount the user picks stays while later fixes arrive every 3 s
        screen.getBodyBinding().amountView.findViewById(R.id.btnIncrease).performClick();
        long picked = SystemClock.uptimeMillis();
        settle(() -> SystemClock.uptimeMillis() - picked > 7_000);
        assertEquals(3, screen.getBodyBinding().amountView.getAmount());
    }

    /** Off WiFi the exchange screen asks to connect before anything is sent. */
    @Test
    public void exchangeNeedsWifi() {
        signIn(OWNER);
        ShopGoodsExchangeActivity screen = open(ShopGoodsExchangeActivity.class,
                launched(ctx -> ShopNavigationKt.startGoodsExchange(ctx, goods("3"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("未连接WiFi"));
        // each button carries its own label
        assertEquals("连接WiFi", text((TextView) latestDialog().findViewById(R.id.tv_cancel_common_dialog)));
        assertEquals(null, screen.viewModel.getUsefulLiveData().getValue());
    }
}
