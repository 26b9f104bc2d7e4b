package com.daldelix.littlebee.pointwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.map.TextureMapView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.examroom.view.acitvity.ExamInfoActivity;
import com.daldelix.littlebee.examroom.view.acitvity.ExamListActivity;
import com.daldelix.littlebee.home.model.entity.InviteEntity;
import com.daldelix.littlebee.main.view.InviteDialog;
import com.daldelix.littlebee.main.view.MainPageActivity;
import com.daldelix.littlebee.main.vm.MainPageData;
import com.daldelix.littlebee.main.vm.MainViewModel;
import com.daldelix.littlebee.pointwar.view.MaptilesRuleActivity;
import com.daldelix.littlebee.pointwar.view.WarActivity;
import com.daldelix.littlebee.push.activity.PushMessageListActivity;
import com.daldelix.littlebee.push.model.request.MessageList;
import com.daldelix.littlebee.testing.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import lab.LabInfo;
import lab.LabUtils;
import locationwar.LocationWarUtils;
import notice.NoticeUtils;
import study.StudyRequest;

/**
 * Territory war, the lab exam and the message centre, each opened the way the drawer menu opens
 * it, against the replacement server.
 */
public class WarAreaTest extends AppTestBase {
    /** The app's timers (Rx computation scheduler) run on this clock. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        System.setProperty("littlebee.location", "39.9151,116.4041");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        System.clearProperty("littlebee.location");
        LabInfo.setLab(null);
    }

    // ---------------------------------------------------------------- job 44, 45: territory war

    @Test
    public void warShowsSituationTeamRewardsAndRanking() {
        signIn("13800000001");
        WarActivity war = openWar();

        // the team owner holds one tile and his team two; the team reward tiers come from the server
        assertEquals("1块（团队2块）", text(war, R.id.tvPointSize));
        assertEquals("蜂王", text(war, R.id.tvPointTitle));
        RecyclerView rewards = war.findViewById(R.id.listIcon);
        assertEquals(2, rewards.getAdapter().getItemCount());
        assertTrue(texts(rewards).contains("3块地 +10金币"));

        // the first rank tab: the team's members by tiles held, the owner's row first
        RecyclerView ranks = firstRankList(war);
        waitFor(() -> ranks.getAdapter().getItemCount() == 3);
        idle();
        List<String> rows = texts(ranks);
        assertTrue(rows.indexOf("蜂王") >= 0);
        assertTrue(rows.indexOf("蜂王") < rows.indexOf("工蜂小王"));
    }

    @Test
    public void rulesShowTheExampleTileAndClearTheNewBadge() {
        signIn("13800000001");
        WarActivity war = openWar();
        assertEquals(View.VISIBLE, war.findViewById(R.id.ivTitleTag).getVisibility());

        war.findViewById(R.id.viewRight).performClick();
        Intent rules = shadowOf(war).getNextStartedActivity();
        assertEquals(MaptilesRuleActivity.class.getName(), rules.getComponent().getClassName());
        // the rule level read is kept, so the badge stays away next time
        assertEquals("1", AppCatch.getWarRule());
        assertEquals(View.GONE, war.findViewById(R.id.ivTitleTag).getVisibility());

        MaptilesRuleActivity page = Robolectric.buildActivity(MaptilesRuleActivity.class, rules).setup().get();
        idle();
        assertTrue(text(page, R.id.tvTips).contains("占领"));
        TextureMapView map = page.findViewById(R.id.bdMapView);
        // the map centres on the example tile (the server's example centre lies inside it)
        assertEquals(39.915, map.getMap().getMapStatus().target.latitude, 0.005);
        assertEquals(116.404, map.getMap().getMapStatus().target.longitude, 0.005);
    }

    @Test
    public void personalRankOfUserWithoutTeamShowsTheInviteTip() {
        signIn("13900000123");
        WarActivity war = openWar();
        View errorView = war.findViewById(R.id.llErrorView);
        waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) war.findViewById(R.id.tvErrorMsg)).getText().toString().contains("邀请好友"));
    }

    @Test
    public void inviteFromTheRankShowsTheShareSheetOnTheMainPage() {
        signIn("13900000124");
        MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        MainPageData main = new ViewModelProvider(page).get(MainViewModel.class).repository;
        waitFor(() -> main.get(InviteEntity.class) != null);
        WarActivity war = openWar();
        View errorView = war.findViewById(R.id.llErrorView);
        waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        war.findViewById(R.id.tvToInvite).performClick();
        assertTrue(war.isFinishing());
        idle();

        InviteDialog sheet = (InviteDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.getHomeInvite().getInvite_url().contains("inviter=" + server.userId("13900000124")));
        sheet.findViewById(R.id.llWechatInvitesheet).performClick();
        assertEquals(page.getString(R.string.wechat_uninstall_message), ShadowToast.getTextOfLatestToast());
    }

    private WarActivity openWar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocationWarUtils.openLocationWar(host, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        WarActivity war = Robolectric.buildActivity(WarActivity.class, intent).setup().get();
        TextView coins = war.findViewById(R.id.tvCoinsValue);
        waitFor(() -> coins.getText().length() > 0);
        idle();
        return war;
    }

    private RecyclerView firstRankList(Activity activity) {
        List<View> lists = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.warRankList);
        return (RecyclerView) lists.get(0);
    }

    // ---------------------------------------------------------------- job 46: the lab exam

    @Test
    public void passingTheExamStoresTheQualification() {
        server.setUserFlag("13800000003", "pass_ad_exam", false);
        signIn("13800000003");
        assertEquals("0", study());
        ExamInfoActivity exam = openExam();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        pick(exam, 0, "完整拍下整块广告牌");
        // the line under the question shows the pick
        List<View> answers = find(exam.getWindow().getDecorView(), v -> v.getId() == R.id.tvAnwserDesc && v.isShown());
        assertEquals(1, answers.size());
        assertNotEquals("未作答", text((TextView) answers.get(0)));
        pick(exam, 1, "路边灯箱");
        pick(exam, 1, "楼顶大牌");
        // both choices of the multiple-choice question show as chosen
        assertEquals(R.drawable.ic_exam_right, mark(exam, "路边灯箱"));
        assertEquals(R.drawable.ic_exam_right, mark(exam, "楼顶大牌"));
        assertEquals(R.drawable.ic_exam_unselect, mark(exam, "路边的树"));
        exam.findViewById(R.id.viewRight).performClick();
        waitFor(exam::isFinishing);

        assertEquals("恭喜出师，考试通过！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", study());
    }

    @Test
    public void wrongAnswerFailsAndAnUnansweredQuestionIsNotHandedIn() {
        server.setUserFlag("13800000003", "pass_ad_exam", false);
        signIn("13800000003");
        ExamInfoActivity exam = openExam();

        pick(exam, 0, "只拍广告牌的一角");
        exam.findViewById(R.id.viewRight).performClick();
        idle();
        assertEquals("还有题目没有作答", ShadowToast.getTextOfLatestToast());
        assertFalse(exam.isFinishing());

        pick(exam, 1, "路边灯箱");
        exam.findViewById(R.id.viewRight).performClick();
        waitFor(exam::isFinishing);
        assertEquals("考试未通过，请回实验室再学习后重考", ShadowToast.getTextOfLatestToast());
        assertEquals("0", study());
    }

    @Test
    public void anEarlierQuestionLeftUnansweredIsNotHandedIn() {
        server.setUserFlag("13800000003", "pass_ad_exam", false);
        signIn("13800000003");
        ExamInfoActivity exam = openExam();

        pick(exam, 1, "路边灯箱");
        exam.findViewById(R.id.viewRight).performClick();
        idle();
        assertEquals("还有题目没有作答", ShadowToast.getTextOfLatestToast());
        assertFalse(exam.isFinishing());
    }

    /** The lab from the drawer: it tells the user is not through yet, and its button starts the exam. */
    private ExamInfoActivity openExam() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LabUtils.openLab(host);
        Intent labIntent = shadowOf(host).getNextStartedActivity();
        ExamListActivity lab = Robolectric.buildActivity(ExamListActivity.class, labIntent).setup().get();
        TextView start = lab.findViewById(R.id.tvStartExam);
        waitFor(() -> !lab.findViewById(R.id.llLoading).isShown());
        assertEquals("开始考试", start.getText().toString());
        RecyclerView labs = (RecyclerView) find(lab.findViewById(R.id.fl_study_help), v -> v instanceof RecyclerView).get(0);
        waitFor(() -> labs.getAdapter().getItemCount() == 2);

        start.performClick();
        Intent examIntent = shadowOf(lab).getNextStartedActivity();
        ExamInfoActivity exam = Robolectric.buildActivity(ExamInfoActivity.class, examIntent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        idle();
        return exam;
    }

    /** Taps an option of the given question, as a user does after scrolling to it. */
    private void pick(Activity activity, int question, String option) {
        View content = activity.findViewById(android.R.id.content);
        ((RecyclerView) find(content, v -> v instanceof RecyclerView).get(0)).scrollToPosition(question);
        idle();
        optionRow(activity, option).performClick();
        idle();
    }

    /** The row of the option with this text: the view that takes its tap. */
    private View optionRow(Activity activity, String option) {
        List<View> texts = find(activity.getWindow().getDecorView(),
                v -> v.getId() == R.id.tvSelectDesc && option.equals(((TextView) v).getText().toString()));
        return (View) texts.get(0).getParent();
    }

    /** The mark the option's row shows. */
    private int mark(Activity activity, String option) {
        android.widget.ImageView mark = optionRow(activity, option).findViewById(R.id.ivSelectArea);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    private static String study() {
        return ((ReqeustData) call(new StudyRequest())).getData();
    }

    // ---------------------------------------------------------------- job 47: the message centre

    @Test
    public void messageCentreListsMessagesAndMarksTheVisibleOnesRead() {
        String me = signIn("13800000002").getUser_id();
        server.postNotice(me, "升级提醒", "您已升到2级");
        server.postNotice(me, "地盘奖励", "您的团队占领了3块地");
        PushMessageListActivity list = openMessages();

        RecyclerView rows = list.findViewById(R.id.rlListView);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(texts(rows).contains("地盘奖励"));

        // the rows in view are marked read as they come into view
        waitFor(() -> unread(0) == 0);
    }

    @Test
    public void messagesScrolledIntoViewAreMarkedRead() {
        String me = signIn("13900000457").getUser_id();
        for (int i = 0; i < 9; i++) {
            server.postNotice(me, "通知" + i, "内容" + i);
        }
        PushMessageListActivity list = openMessages();
        RecyclerView rows = list.findViewById(R.id.rlListView);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        // the user scrolls down to the last message: the rows that came into view are read
        rows.smoothScrollToPosition(9);
        settle(() -> unread(0) == 0);
    }

    @Test
    public void markAllReadAlsoMarksMessagesNotLoaded() {
        String me = signIn("13900000456").getUser_id();
        for (int i = 0; i < 11; i++) {
            server.postNotice(me, "通知" + i, "内容" + i);
        }
        PushMessageListActivity list = openMessages();
        RecyclerView rows = list.findViewById(R.id.rlListView);
        waitFor(() -> rows.getAdapter().getItemCount() >= 10);
        assertEquals(2, unread(1));

        list.findViewById(R.id.viewRight).performClick();
        waitFor(() -> unread(0) + unread(1) == 0);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("已将全部消息标记为已读", ShadowToast.getTextOfLatestToast());
    }

    private PushMessageListActivity openMessages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeUtils.openNotice(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PushMessageListActivity list = Robolectric.buildActivity(PushMessageListActivity.class, intent).setup().get();
        // the first load is a pull-to-refresh started by the screen, which runs on the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list;
    }

    /** Unread messages on a page of the message list, read back through the app's request bean. */
    private static int unread(int page) {
        MessageList request = new MessageList();
        request.setPage_number(page);
        JSONArray messages = JSON.parseArray(((ReqeustData) call(request)).getData());
        int n = 0;
        for (int i = 0; i < messages.size(); i++) {
            n += messages.getJSONObject(i).getIntValue("status") == 0 ? 1 : 0;
        }
        return n;
    }

    // ---------------------------------------------------------------- views

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every TextView under the view. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : find(root, v -> v instanceof TextView)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static List<View> find(View root, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        if (test.test(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(find(group.getChildAt(i), test));
            }
        }
        return out;
    }
}
