package com.daldelix.littlebee.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.view.FloatCoinsView;
import com.daldelix.littlebee.beetask.model.request.MakeTag;
import com.daldelix.littlebee.beetask.view.activity.TaskSlideActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoWelcomeActivity;
import com.daldelix.littlebee.home.view.widget.HomeDailyTaskDialog;
import com.daldelix.littlebee.main.fragment.FindItemFragment;
import com.daldelix.littlebee.main.fragment.MainFragment;
import com.daldelix.littlebee.main.utils.HeartbeatManager;
import com.daldelix.littlebee.main.view.MainPageActivity;
import com.daldelix.littlebee.push.model.MessageIndex;
import com.daldelix.littlebee.push.model.MessageNoticeEntity;
import com.daldelix.littlebee.testing.AppTestBase;
import com.daldelix.littlebee.user.activity.SearchEnginActivity;
import com.daldelix.littlebee.user.activity.SettingActivity;
import com.zenlanex.rtbview.bottomtab.PageNavigationView;
import com.daldelix.littlebee.user.activity.UserRankActivity;
import com.zenlanex.ads.AdsConfig;
import com.zenlanex.ads.AdsView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import com.daldelix.littlebee.push.model.request.MessageList;
import app.request2.TaggingTaskRequest;

/**
 * The main page (jobs 8-14): the drawer, the feed with its ad row, the socket's notices and coin
 * changes, and the search engine page, each reached from the launcher with a signed-in user.
 */
public class HomeAreaTest extends AppTestBase {
    private static final String OWNER = "13800000001";
    private static final String MEMBER = "13800000002";

    /** The socket keeper is a process-wide singleton: each test's main page starts its own. */
    @Before
    public void freshHeartbeat() throws Exception {
        Field f = HeartbeatManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        HeartbeatManager old = (HeartbeatManager) f.get(null);
        if (old != null) {
            try {
                old.stop();
            } catch (RuntimeException ignored) {
            }
        }
        f.set(null, null);
    }


    /** The launcher with a signed-in user, until the main page is up. */
    private static MainPageActivity mainPage(String phone) {
        signIn(phone);
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class).setup();
        MainPageActivity page = controller.get();
        settle(() -> mainFragment(page) != null && mainFragment(page).getView() != null);
        return page;
    }

    private static MainFragment mainFragment(MainPageActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        return null;
    }

    private static <T extends View> T view(MainPageActivity page, int id) {
        return mainFragment(page).getView().findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static FindItemFragment feed(MainPageActivity page) {
        for (Fragment f : mainFragment(page).getChildFragmentManager().getFragments()) {
            if (f instanceof FindItemFragment) {
                return (FindItemFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static RecyclerView feedList(MainPageActivity page) {
        settle(() -> feed(page) != null && feed(page).getView() != null);
        RecyclerView list = feed(page).getView().findViewById(R.id.findList);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private void openDrawer(MainPageActivity page) {
        DrawerLayout drawer = view(page, R.id.homeDrawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        settle(() -> drawer.isDrawerOpen(GravityCompat.START));
    }

    private static void tapMenu(MainPageActivity page, int title) {
        RecyclerView menu = view(page, R.id.menu_list);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(menu, i);
            if (((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString().equals(page.getString(title))) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + page.getString(title));
    }

    @Test
    public void drawerShowsMySummaryAndItsMenuOpensTheRankList() {
        MainPageActivity page = mainPage(OWNER);
        openDrawer(page);
        View drawer = view(page, R.id.homeDrawerView);
        assertEquals("蜂王", text(drawer, R.id.tv_user_name));
        assertEquals("ID：" + server.userId(OWNER), text(drawer, R.id.tv_user_id));
        settle(() -> text(drawer, R.id.tv_ip_address).startsWith("IP归属地："));
        assertEquals("IP归属地：本机", text(drawer, R.id.tv_ip_address));
        RecyclerView menu = view(page, R.id.menu_list);
        assertEquals(9, menu.getAdapter().getItemCount());

        tapMenu(page, R.string.mine_ranklist_text);
        assertEquals(UserRankActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void feedListsTheTasksIMayReviewAndOpensOne() {
        MainPageActivity page = mainPage(MEMBER);
        RecyclerView list = feedList(page);
        // the member's two open tasks, newest first, and the ad row after them
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(0));
        assertEquals(0, list.getAdapter().getItemViewType(1));
        assertEquals(1002, list.getAdapter().getItemViewType(2));
        assertEquals("示例网页", text(row(list, 1).itemView, R.id.tv_web_title));
        assertEquals("蜂王  Pixel 6", text(row(list, 0).itemView, R.id.tv_name_phone));

        row(list, 1).itemView.performClick();
        Intent task = nextStarted(page);
        assertEquals(TaskSlideActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(1, task.getIntExtra("position", -1));
        assertEquals(2, ((java.util.List<?>) task.getSerializableExtra("tasklist")).size());
    }

    @Test
    public void feedShowsTheSponsoredRowAndItsTapOpensTheLandingPage() {
        MainPageActivity page = mainPage(MEMBER);
        RecyclerView list = feedList(page);
        AdsView ad = row(list, 2).itemView.findViewById(R.id.ad_view);
        settle(() -> ad.adInfo != null);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.adInfo.getImageUrl().endsWith("/static/ad_feed_1.png"));

        ad.binding.adImage.performClick();
        Intent browser = nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/static/ad_landing_3.html"));
    }

    @Test
    public void adminNoticesArriveOverTheSocketOneAtATimeAndAreMarkedRead() {
        MainPageActivity page = mainPage(OWNER);
        String uid = server.userId(OWNER);
        settle(() -> server.socketCount(uid) > 0);
        server.postNotice(uid, "停机维护", "今晚22点\n停机一小时");
        server.postNotice(uid, "新活动", "拍广告牌得双倍金币");

        Intent first = nextStarted(page);
        assertEquals(HomeDailyTaskDialog.class.getName(), first.getComponent().getClassName());
        HomeDailyTaskDialog dialog = Robolectric.buildActivity(HomeDailyTaskDialog.class, first).setup().get();
        assertEquals("停机维护", ((TextView) dialog.findViewById(R.id.tvNoticeTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().contains("停机一小时"));
        dialog.findViewById(R.id.btnIkown).performClick();
        assertTrue(dialog.isFinishing());
        Intent result = shadowOf(dialog).getResultIntent();
        shadowOf(page).receiveResult(first, Activity.RESULT_OK, result);

        // the second notice follows once the first is closed
        Intent second = nextStarted(page);
        MessageNoticeEntity next = second.getParcelableExtra("entity");
        assertEquals("新活动", next.getTitle());
        // the closed one is read on the server, the other still unread
        settle(() -> readState("停机维护") == 1);
        assertEquals(0, readState("新活动"));
    }

    @Test
    public void afterLogOutTheNoticeSocketIsTheNextUsersOnly() {
        MainPageActivity page = mainPage(OWNER);
        String first = server.userId(OWNER);
        settle(() -> server.socketCount(first) > 0);
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.tv_logout_setting).performClick();
        settle(() -> server.socketCount(first) == 0);
        shadowOf(page).clearNextStartedActivities();

        MainPageActivity next = mainPage("13800000002");
        String second = server.userId("13800000002");
        settle(() -> server.socketCount(second) > 0);
        server.postNotice(second, "新活动", "拍广告牌得双倍金币");
        assertEquals(HomeDailyTaskDialog.class.getName(), nextStarted(next).getComponent().getClassName());
    }

    /** The read state the message centre lists for the notice with this title. */
    private static int readState(String title) {
        for (Object o : JSON.parseArray(((ReqeustData) call(new MessageList())).getData())) {
            if (title.equals(((JSONObject) o).getString("title"))) {
                return ((JSONObject) o).getIntValue("status");
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void aScoreChangeShowsTheFloatingCoinsNotice() {
        MainPageActivity page = mainPage(OWNER);
        String uid = server.userId(OWNER);
        settle(() -> server.socketCount(uid) > 0);
        TaggingTaskRequest open = new TaggingTaskRequest();
        open.setPageNo(1);
        JSONObject task = JSON.parseArray(((ReqeustData) call(open)).getData()).getJSONObject(0);
        MakeTag tag = new MakeTag();
        tag.setTask_id(task.getString("task_id"));
        tag.setTag_ids("2");
        call(tag);

        FloatCoinsView coins = view(page, R.id.coinsView);
        TextView reward = (TextView) coins.getChildAt(2);
        settle(() -> "+1".equals(reward.getText().toString()));
    }

    @Test
    public void theBottomBarsRoundTabOpensThePhotoPage() {
        MainPageActivity page = mainPage(OWNER);
        PageNavigationView tabs = view(page, R.id.homeTab);
        tabs.getChildAt(1).performClick();
        String opened = nextStarted(page).getComponent().getClassName();
        assertTrue(opened, opened.equals(HomePhotoWelcomeActivity.class.getName()) || opened.equals(HomePhotoActivity.class.getName()));
        // the tab is no page: the feed stays
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) view(page, R.id.homeViewPager)).getCurrentItem());
    }

    @Test
    public void drawerOpensTheSearchEngineWhenWeChatIsMissing() {
        MainPageActivity page = mainPage(OWNER);
        openDrawer(page);
        tapMenu(page, R.string.mine_engin);
        Intent engine = nextStarted(page);
        assertEquals(SearchEnginActivity.class.getName(), engine.getComponent().getClassName());

        SearchEnginActivity screen = Robolectric.buildActivity(SearchEnginActivity.class, engine).setup().get();
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        assertEquals("file:///android_asset/searchEngine.html", shadowOf(web).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void anAppWithoutAdsHidesTheBannerAndAClosedAdStaysClosed() {
        signIn(OWNER);
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        AdsConfig.getInstance().init(host, com.daldelix.littlebee.app.util.UrlConfig.getDapUrl());
        AdsView none = new AdsView(host);
        AdsConfig.getInstance().setAppId("9");
        none.fetchAd();
        settle(() -> none.getVisibility() == View.GONE);

        AdsView shown = new AdsView(host);
        shown.binding.tvAdClose.performClick();
        assertEquals(View.GONE, shown.getVisibility());
        assertEquals(View.GONE, new AdsView(host).getVisibility());
    }

    @Test
    public void aLevelNoticeShowsTheLevelsPictureAndANoticeWithoutEntityClosesAtOnce() {
        signIn(OWNER);
        MessageNoticeEntity level = new MessageNoticeEntity();
        level.setType(MessageIndex.MSG_LEVEL);
        level.setLevel(3);
        Intent intent = new Intent().putExtra("entity", level);
        HomeDailyTaskDialog dialog = Robolectric.buildActivity(HomeDailyTaskDialog.class, intent).setup().get();
        ImageView picture = dialog.findViewById(R.id.iv_daily);
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
        picture.performClick();
        assertTrue(dialog.isFinishing());

        HomeDailyTaskDialog empty = Robolectric.buildActivity(HomeDailyTaskDialog.class, new Intent()).create().get();
        assertTrue(empty.isFinishing());
    }
}
