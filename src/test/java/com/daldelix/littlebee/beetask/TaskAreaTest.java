package com.daldelix.littlebee.beetask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.model.TaskTagService;
import com.daldelix.littlebee.app.util.NavigationUtils;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskImageBarrageEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskTargetInfoEntity;
import com.daldelix.littlebee.beetask.model.request.BarrageCount;
import com.daldelix.littlebee.beetask.model.request.MakeTag;
import com.daldelix.littlebee.beetask.model.request.TaggedTaskInfoCurrent;
import com.daldelix.littlebee.beetask.model.request.UserReleaseList;
import com.daldelix.littlebee.beetask.model.request.UserTaggedList;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.beetask.view.activity.ImageGalleryActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskRightResultActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskShareWebActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskSlideActivity;
import com.daldelix.littlebee.beetask.view.fragment.TaskWebFragment;
import com.daldelix.littlebee.beetask.view.widget.TaggedImageBoardView;
import com.daldelix.littlebee.beetask.view.widget.TaggedImageResultView;
import com.daldelix.littlebee.beetask.view.widget.TaskAgreeFragment;
import com.daldelix.littlebee.beetask.view.widget.TaskTagSheet;
import com.daldelix.littlebee.map.view.MapPanormaActivity;
import com.daldelix.littlebee.map.view.MapPictureLocationActivity;
import com.daldelix.littlebee.testing.AppTestBase;
import com.daldelix.littlebee.widget.BarrageView;
import com.daldelix.littlebee.widget.ratingbar.BaseRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import app.binding.ExpandItemBinding;
import app.binding.MapPicLocationBinding;
import app.binding.ShareActivityBinding;
import app.binding.TaskExRightBinding;
import app.binding.TaskFragmentBinding;
import app.binding.TaskImageKeyboardBinding;
import app.binding.TaskTargetResultDialogBinding;
import app.request2.TaggingTaskRequest;

/**
 * Reviewing tasks (jobs 20-27): the task pager opened as the feed, the user's lists and the map
 * open it, the result sheet, disputes, the correct examples, the photo spot map, street view and
 * sharing a web page, against the replacement server (consensus after 3 tags).
 */
@Config(qualifiers = "w360dp-h740dp")
public class TaskAreaTest extends AppTestBase {
    private static final String OWNER = "13800000001", WORKER = "13800000002", NEWBIE = "13800000003", FOURTH = "13800000004";

    /** The phone has a SIM, as the tagging environment check requires. */
    @Before
    public void simReady() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
    }

    // ---------------------------------------------------------------- helpers

    private static Intent launched(Consumer<Activity> launcher) {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        launcher.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }



    private static List<FindItemBean> feed() {
        TaggingTaskRequest request = new TaggingTaskRequest();
        request.setPageNo(1);
        return JSON.parseArray(((ReqeustData) call(request)).getData(), FindItemBean.class);
    }

    private static int indexOf(List<FindItemBean> list, String title) {
        for (int i = 0; i < list.size(); i++) {
            if (title.equals(list.get(i).getTask_title())) {
                return i;
            }
        }
        throw new AssertionError("no task " + title);
    }

    /** The id of a task of the signed-in user's own uploads. */
    private static String uploaded(String title) {
        UserReleaseList request = new UserReleaseList();
        request.setPage_number("1");
        List<FindItemBean> list = JSON.parseArray(((ReqeustData) call(request)).getData(), FindItemBean.class);
        return list.get(indexOf(list, title)).getTask_id();
    }

    /** Tags a task as the signed-in user; a second run of the same seeding is a no-op. */
    private static void tag(String taskId, String tags, String reason) {
        MakeTag makeTag = new MakeTag();
        makeTag.setTask_id(taskId);
        makeTag.setTag_ids(tags);
        makeTag.setReason(reason);
        ReqeustData answer = (ReqeustData) call(makeTag);
        assertTrue(answer.getMsg(), answer.isSuccess() || "MAKE_TAG_USER_TAGGED".equals(answer.getMsg()));
    }

    private static JSONObject resultFor(String taskId) {
        TaggedTaskInfoCurrent request = new TaggedTaskInfoCurrent();
        request.setTask_id(taskId);
        return JSON.parseObject(((ReqeustData) call(request)).getData());
    }

    /**
     * The billboard 地铁灯箱 (uploaded by WORKER) gets its consensus "not a billboard" from
     * OWNER and a fourth user, each with a reason; NEWBIE said it is one. Returns its id.
     */
    private static String disputedBillboard() {
        signIn(WORKER);
        String id = uploaded("地铁灯箱");
        signIn(NEWBIE);
        tag(id, "2", null);
        signIn(OWNER);
        tag(id, "1", "12");
        signIn(FOURTH);
        server.setUserFlag(FOURTH, "pass_ad_exam", true);
        tag(id, "1", "13");
        signIn(NEWBIE);
        return id;
    }

    /** The pager as NEWBIE's list of tagged tasks opens it. */
    private static TaskSlideActivity openTaggedList(String taskId) {
        UserTaggedList request = new UserTaggedList();
        request.setPage_number("1");
        ArrayList<FindItemBean> list = new ArrayList<>(JSON.parseArray(((ReqeustData) call(request)).getData(), FindItemBean.class));
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTask_id().equals(taskId)) {
                position = i;
            }
        }
        int at = position;
        return open(TaskSlideActivity.class, launched(host -> TaskNavigator.openTaskSlideFromUser(host, list, at, "", "", "", 1, "")));
    }

    private static TaskWebFragment currentPage(TaskSlideActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskWebFragment && f.isResumed()) {
                return (TaskWebFragment) f;
            }
        }
        return null;
    }

    private static TaskFragmentBinding page(TaskSlideActivity activity) {
        settle(() -> currentPage(activity) != null && currentPage(activity).getBodyBinding() != null);
        return currentPage(activity).getBodyBinding();
    }

    private static <T extends Fragment> T sheet(FragmentActivity activity, String tag, Class<T> type) {
        settle(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentByTag(tag))
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static void clickRow(RecyclerView list, int position) {
        settle(() -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        View clickable = row.hasOnClickListeners() ? row : firstClickable(row);
        assertNotNull(clickable);
        clickable.performClick();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- job 20: tagging in the pager

    @Test
    public void feedTasksAreTaggedInThePager() {
        signIn(NEWBIE);
        ArrayList<FindItemBean> tasks = new ArrayList<>(feed());
        int position = indexOf(tasks, "路边大牌");
        String id = tasks.get(position).getTask_id();
        TaskSlideActivity activity = open(TaskSlideActivity.class,
                launched(host -> TaskNavigator.openTaskSlideFromList(host, tasks, position, String.valueOf(System.currentTimeMillis()))));
        TaskFragmentBinding page = page(activity);
        assertEquals(tasks.size(), ((RecyclerView.Adapter<?>) ((androidx.viewpager2.widget.ViewPager2)
                activity.findViewById(R.id.taskPager)).getAdapter()).getItemCount());
        assertEquals(activity.getString(R.string.task_image_title), text(page.toolBar.binding.centerTitle));
        assertEquals("蜂王 (ID:" + server.userId(OWNER) + ") " + tasks.get(position).getTransmit_time(), text(page.taskTabView.findViewById(R.id.tvPhotoUser)));

        // the reasons of a refusal come from the server; the button says "it is a billboard"
        TaggedImageBoardView board = (TaggedImageBoardView) page.keyboardTab.getChildAt(0);
        TaskImageKeyboardBinding keys = TaskImageKeyboardBinding.bind(board);
        settle(() -> keys.taskList.getAdapter().getItemCount() == 4);
        keys.picTask.performClick();

        settle(() -> page.keyboardTab.getChildAt(0) instanceof TaggedImageResultView);
        assertTrue(TaskTagService.isTagged(id));
        assertEquals("是广告牌", resultFor(id).getString("user_tagged_name"));
        assertEquals(2, resultFor(id).getIntValue("tagged_user_count"));
    }

    @Test
    public void webTaskNeedsARatingAndThePassedUrlExam() {
        // a new user, who hasn't passed the web page exam
        signIn(FOURTH);
        ArrayList<FindItemBean> tasks = new ArrayList<>(feed());
        int position = indexOf(tasks, "示例网页");
        TaskSlideActivity activity = open(TaskSlideActivity.class,
                launched(host -> TaskNavigator.openTaskSlideFromList(host, tasks, position, "")));
        TaskFragmentBinding page = page(activity);
        assertEquals("*" + tasks.get(position).getTask_address(), text(page.toolBar.binding.centerTitle));

        // a web task opens the sheet of tags and stars
        TaskTagSheet tags = sheet(activity, "task", TaskTagSheet.class);
        RecyclerView list = tags.requireView().findViewById(R.id.rlv_tag);
        settle(() -> list.getAdapter().getItemCount() == 5);
        clickRow(list, 0);
        tags.requireView().findViewById(R.id.tv_submit_tag).performClick();
        assertEquals(activity.getString(R.string.zero_score_message), ShadowToast.getTextOfLatestToast());

        ((BaseRatingBar) tags.requireView().findViewById(R.id.rb_cq_tag)).setRating(4);
        tags.requireView().findViewById(R.id.tv_submit_tag).performClick();
        // this user hasn't passed the web page exam yet: the study gate opens
        String study = activity.getString(R.string.error_study);
        settle(() -> ShadowDialog.getLatestDialog() != tags.getDialog() && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), study));
        assertFalse(TaskTagService.isTagged(tasks.get(position).getTask_id()));
    }

    // ---------------------------------------------------------------- job 21: result and barrage

    @Test
    public void resultSheetAndBarrageShowTheOthersTags() {
        String id = disputedBillboard();
        TaskSlideActivity activity = openTaggedList(id);
        TaskFragmentBinding page = page(activity);

        TaskAgreeFragment result = sheet(activity, "resultDialog", TaskAgreeFragment.class);
        TaskTargetResultDialogBinding sheet = TaskTargetResultDialogBinding.bind(result.requireView());
        settle(() -> sheet.rightText.getVisibility() == View.VISIBLE);
        assertEquals("已达成共识", text(sheet.targetTitle));

        // the three users' tags fly over the picture
        BarrageView barrage = page.bodyView.findViewById(R.id.baragedview);
        settle(() -> barrage.getChildCount() == 3);
        List<String> said = new ArrayList<>();
        for (int i = 0; i < barrage.getChildCount(); i++) {
            said.add(text(barrage.getChildAt(i).findViewById(R.id.tv_user_name_barrage)));
        }
        assertTrue(said.toString(), said.contains("画面模糊") && said.contains("拍摄不完整") && said.contains("是广告牌"));
    }

    /** The result's tag rows and slices: the unqualified ones last, each kind in the order the server gave. */
    @Test
    public void resultTagsPutTheUnqualifiedLastInTheServersOrder() {
        List<TaskTargetInfoEntity> tags = new ArrayList<>();
        for (String name : new String[]{"户外广告", "不合格的户外广告", "不合格的图片", "电梯广告"}) {
            TaskTargetInfoEntity tag = new TaskTargetInfoEntity();
            tag.setTag_name(name);
            tags.add(tag);
        }
        Collections.sort(tags);
        List<String> names = new ArrayList<>();
        tags.forEach(tag -> names.add(tag.getTag_name()));
        assertEquals(List.of("户外广告", "电梯广告", "不合格的户外广告", "不合格的图片"), names);
    }

    // ---------------------------------------------------------------- job 22: correct examples

    @Test
    public void wrongReasonsOpenTheirCorrectExamples() {
        String id = disputedBillboard();
        BarrageCount count = new BarrageCount();
        count.setTask_id(id);
        ArrayList<TaskImageBarrageEntity> barrages = new ArrayList<>(
                JSON.parseArray(((ReqeustData) call(count)).getData(), TaskImageBarrageEntity.class));
        assertEquals(2, barrages.size());

        TaskRightResultActivity activity = open(TaskRightResultActivity.class,
                launched(host -> TaskNavigator.openTaskRightResult(host, "/static/task_billboard_2.png", barrages)));
        TaskExRightBinding binding = (TaskExRightBinding) activity.getBodyBinding();
        settle(() -> binding.rlErrorList.getAdapter().getItemCount() == 2 && binding.rlErrorList.getChildCount() == 2);
        ExpandItemBinding first = ExpandItemBinding.bind(binding.rlErrorList.getChildAt(0));
        assertEquals("画面模糊", text(first.tvExpandTitle));

        first.btnView.performClick();
        settle(() -> ExpandItemBinding.bind(binding.rlErrorList.getChildAt(0)).rlExChild.getVisibility() == View.VISIBLE);
        ExpandItemBinding.bind(binding.rlErrorList.getChildAt(0)).rlExChild.findViewById(R.id.tvImage).performClick();
        ImageGalleryActivity gallery = open(ImageGalleryActivity.class, nextStarted(activity));
        assertEquals("正确示例 (1/2)", text(gallery.findViewById(R.id.tv_g_title)));
    }

    // ---------------------------------------------------------------- job 23: dispute

    @Test
    public void aWrongConsensusIsDisputedAfterTheCaptcha() {
        String id = disputedBillboard();
        TaskSlideActivity activity = openTaggedList(id);
        page(activity);
        TaskAgreeFragment result = sheet(activity, "resultDialog", TaskAgreeFragment.class);
        TaskTargetResultDialogBinding sheet = TaskTargetResultDialogBinding.bind(result.requireView());
        settle(() -> sheet.dispute.getVisibility() == View.VISIBLE && sheet.dispute.isEnabled());

        sheet.dispute.performClick();
        settle(() -> "发起争议成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TaskTagService.isDepusit(id));
        assertEquals(View.GONE, sheet.dispute.getVisibility());
        assertTrue(resultFor(id).getBooleanValue("have_disputed_task"));
    }

    @Test
    public void aTagThatAgreesWithTheConsensusCantBeDisputed() {
        String id = disputedBillboard();
        signIn(OWNER);
        TaskSlideActivity activity = openTaggedList(id);
        page(activity);
        TaskTargetResultDialogBinding sheet = TaskTargetResultDialogBinding.bind(
                sheet(activity, "resultDialog", TaskAgreeFragment.class).requireView());
        settle(() -> sheet.dispute.getVisibility() == View.VISIBLE && sheet.dispute.isEnabled());

        sheet.dispute.performClick();
        settle(() -> "发起争议失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TaskTagService.isDepusit(id));
        assertFalse(resultFor(id).getBooleanValue("have_disputed_task"));
    }

    // ---------------------------------------------------------------- job 24: task page extras

    @Test
    public void taskMenuCopiesTheIdAndOpensThePageRulesAndUploader() {
        signIn(WORKER);
        ArrayList<FindItemBean> tasks = new ArrayList<>(feed());
        int position = indexOf(tasks, "示例网页");
        FindItemBean web = tasks.get(position);
        TaskSlideActivity activity = open(TaskSlideActivity.class,
                launched(host -> TaskNavigator.openTaskSlideFromList(host, tasks, position, "")));
        TaskFragmentBinding page = page(activity);

        page.toolBar.getIvRightBtn().performClick();
        Menu menu = shownMenu(currentPage(activity));
        assertEquals("ID:" + web.getTask_id(), menu.findItem(R.id.menu_idview).getTitle().toString());
        menu.performIdentifierAction(R.id.menu_idview, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(web.getTask_id(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu.performIdentifierAction(R.id.menu_web, 0);
        Intent original = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, original.getAction());
        assertEquals(web.getTask_address(), original.getDataString());

        menu.performIdentifierAction(R.id.menu_web_rule, 0);
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("/bee/help/urlReview.html"));

        // the uploader's name leads to their page
        page.taskTabView.findViewById(R.id.tvPhotoUser).performClick();
        assertEquals(server.userId(NEWBIE), nextStarted(activity).getStringExtra("user_id"));
    }

    // ---------------------------------------------------------------- job 25: photo spot map

    @Test
    public void photoSpotMapShowsNearbyTasksThatOpen() {
        signIn(FOURTH);
        ArrayList<FindItemBean> tasks = new ArrayList<>(feed());
        int position = indexOf(tasks, "路边大牌");
        String shown = tasks.get(position).getTask_id();
        TaskSlideActivity pager = open(TaskSlideActivity.class,
                launched(host -> TaskNavigator.openTaskSlideFromList(host, tasks, position, "")));
        page(pager).taskTabView.findViewById(R.id.tvPicLocation).performClick();
        MapPictureLocationActivity map = open(MapPictureLocationActivity.class, nextStarted(pager));
        MapPicLocationBinding binding = (MapPicLocationBinding) map.getBodyBinding();
        BaiduMap baiduMap = binding.mapView.getMap();

        // the user zooms out: the markers of the tasks around are loaded again
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        tapMarker(map, binding, new LatLng(39.9082, 116.3975));
        Intent task = nextStarted(map);
        assertEquals(TaskSlideActivity.class.getName(), task.getComponent().getClassName());
        // the billboard in the metro, a kilometre away, not the one whose spot this is
        assertFalse(task.getStringExtra("taskid").isEmpty());
        assertFalse(shown.equals(task.getStringExtra("taskid")));
    }

    @Test
    public void photoSpotMapLoadsTheTasksWhereTheUserPans() {
        signIn(FOURTH);
        MapPictureLocationActivity map = open(MapPictureLocationActivity.class, launched(host ->
                com.daldelix.littlebee.map.utils.MapLauncher.startPictureLocation(host, "39.9500", "116.4041")));
        MapPicLocationBinding binding = (MapPicLocationBinding) map.getBodyBinding();
        BaiduMap baiduMap = binding.mapView.getMap();

        // a spot with no billboard for kilometres; the user pans, at the same zoom, to the metro
        // some 4.7 km south: its billboard gets a marker
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9082, 116.3975)));
        tapMarker(map, binding, new LatLng(39.9082, 116.3975));
        assertFalse(nextStarted(map).getStringExtra("taskid").isEmpty());
    }

    // ---------------------------------------------------------------- job 26: street view

    @Test
    public void streetViewOfTheSpotStartsNavigation() {
        signIn(NEWBIE);
        MapPictureLocationActivity map = open(MapPictureLocationActivity.class, launched(host ->
                com.daldelix.littlebee.map.utils.MapLauncher.startPictureLocation(host, "39.9151", "116.4041")));
        ((MapPicLocationBinding) map.getBodyBinding()).changeMapText.performClick();
        MapPanormaActivity panorama = open(MapPanormaActivity.class, nextStarted(map));

        View error = panorama.findViewById(R.id.errorView);
        settle(() -> error.getVisibility() == View.VISIBLE);
        panorama.findViewById(R.id.tvExit).performClick();
        Intent navigation = nextStarted(panorama);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("baidumap://map/navi?location=39.9151,116.4041"));
    }

    // ---------------------------------------------------------------- job 27: share a web page

    @Test
    public void copiedUrlBecomesAWebTask() {
        String url = "http://127.0.0.1/share_" + System.nanoTime() + ".html";
        copyAsUserOfferedLinks("看看这个 " + url);

        MapPictureLocationActivity anyPage = open(MapPictureLocationActivity.class, launched(host ->
                com.daldelix.littlebee.map.utils.MapLauncher.startPictureLocation(host, "39.9151", "116.4041")));
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_confirm_doublebtn_dialog).performClick();
        Intent share = nextStarted(anyPage);
        assertEquals(url, share.getStringExtra("share_url"));

        TaskShareWebActivity activity = open(TaskShareWebActivity.class, share);
        ShareActivityBinding binding = (ShareActivityBinding) activity.getBodyBinding();
        assertEquals(url, shadowOf(binding.shareWebView).getLastLoadedUrl());
        // the page has loaded: its title (here the url) starts the check of the url with the server
        shadowOf(binding.shareWebView).getWebViewClient().onPageFinished(binding.shareWebView, url);
        settle(() -> "点我标记".equals(text(binding.tvShareBtn)) && binding.tvShareBtn.isEnabled());

        binding.tvShareBtn.performClick();
        TaskTagSheet tags = sheet(activity, "task", TaskTagSheet.class);
        RecyclerView list = tags.requireView().findViewById(R.id.rlv_tag);
        settle(() -> list.getAdapter().getItemCount() == 5);
        clickRow(list, 1);
        ((BaseRatingBar) tags.requireView().findViewById(R.id.rb_cq_tag)).setRating(5);
        tags.requireView().findViewById(R.id.tv_submit_tag).performClick();

        TaskAgreeFragment result = sheet(activity, "resultDialog", TaskAgreeFragment.class);
        assertEquals("正在共识中", text(TaskTargetResultDialogBinding.bind(result.requireView()).targetTitle));
        // the task keeps the user's stars: the result's content grade is theirs
        assertEquals(5f, ((TaskAgreeEntity) result.requireArguments().getSerializable("entity")).getContent_avg_grade(), 0f);
        assertEquals("查看结果", text(binding.tvShareBtn));
        // the new web task is the user's, under the page's title
        assertFalse(uploaded(url).isEmpty());
    }

    @Test
    public void copiedUrlIsNotOfferedOnAScreenLeftWithinASecond() {
        copyAsUserOfferedLinks("http://127.0.0.1/left_" + System.nanoTime() + ".html");

        // the user backs out of a screen before its check of the clipboard is due
        Intent page = launched(host -> com.daldelix.littlebee.map.utils.MapLauncher.startPictureLocation(host, "39.9151", "116.4041"));
        Robolectric.buildActivity(classOf(page), page).setup().pause().stop().destroy();
        long left = SystemClock.uptimeMillis();
        settle(() -> SystemClock.uptimeMillis() - left > 2_000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Signs the owner in as a user who is offered copied links, then puts the text on the clipboard. */
    private static void copyAsUserOfferedLinks(String text) {
        signIn(OWNER);
        // the help page read to the end makes the user one who is offered copied links
        Intent help = launched(NavigationUtils::openHelpPage);
        Robolectric.buildActivity(classOf(help), help).setup().pause().stop().destroy();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
    }

    @Test
    public void pageSharedFromAnotherAppIsLoadedAndTextWithoutOneIsRefused() {
        signIn(OWNER);
        String url = "http://127.0.0.1/shared_page.html";
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "好文章").putExtra(Intent.EXTRA_TEXT, "好文章 " + url + " 来自浏览器")
                .setClass(RuntimeEnvironment.getApplication(), TaskShareWebActivity.class);
        TaskShareWebActivity activity = open(TaskShareWebActivity.class, send);
        assertEquals(url, shadowOf(((ShareActivityBinding) activity.getBodyBinding()).shareWebView).getLastLoadedUrl());

        Intent noLink = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "只有文字")
                .setClass(RuntimeEnvironment.getApplication(), TaskShareWebActivity.class);
        open(TaskShareWebActivity.class, noLink);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.web_url_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tagSheetClosedByTheUserOpensAgain() {
        signIn(OWNER);
        String url = "http://127.0.0.1/reopen_" + System.nanoTime() + ".html";
        TaskShareWebActivity activity = open(TaskShareWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskShareWebActivity.class).putExtra("share_url", url));
        ShareActivityBinding binding = (ShareActivityBinding) activity.getBodyBinding();
        shadowOf(binding.shareWebView).getWebViewClient().onPageFinished(binding.shareWebView, url);
        settle(() -> "点我标记".equals(text(binding.tvShareBtn)) && binding.tvShareBtn.isEnabled());

        binding.tvShareBtn.performClick();
        sheet(activity, "task", TaskTagSheet.class).requireDialog().cancel();
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("task") == null);
        // the same sheet comes up again on the next tap
        binding.tvShareBtn.performClick();
        assertTrue(sheet(activity, "task", TaskTagSheet.class).isAdded());
    }

    /** Taps the map's marker at a place until it opens something. */
    private void tapMarker(MapPictureLocationActivity map, MapPicLocationBinding binding, LatLng at) {
        BaiduMap baiduMap = binding.mapView.getMap();
        settle(() -> {
            android.graphics.Point p = baiduMap.getProjection().toScreenLocation(at);
            long t = SystemClock.uptimeMillis();
            binding.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0));
            binding.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 10, 0));
            return shadowOf(map).peekNextStartedActivity() != null;
        });
    }

    /** The menu the page's share icon popped up (the page keeps its PopupMenu). */
    private static Menu shownMenu(TaskWebFragment page) {
        try {
            java.lang.reflect.Field field = TaskWebFragment.class.getDeclaredField("popupMenu");
            field.setAccessible(true);
            return ((androidx.appcompat.widget.PopupMenu) field.get(page)).getMenu();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
