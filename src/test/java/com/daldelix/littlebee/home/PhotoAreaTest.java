package com.daldelix.littlebee.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.view.PointImageView;
import com.daldelix.littlebee.beetask.view.activity.TaskExampleActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskExampleDetailActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskExampleMediaActivity;
import com.daldelix.littlebee.beetask.view.activity.TaskSlideActivity;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.camera.view.CameraView;
import com.daldelix.littlebee.home.model.entity.ImagePointResult;
import com.daldelix.littlebee.home.mvm.resposty.HomePhotoRepository;
import com.daldelix.littlebee.home.mvm.view.activity.CameraViewActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomeImagePointActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoWelcomeActivity;
import com.daldelix.littlebee.home.utils.LocationHolder;
import com.daldelix.littlebee.home.utils.PageNavigator;
import com.daldelix.littlebee.location.BaiduLocationManager;
import com.daldelix.littlebee.location.LocationPermissionHelper;
import com.daldelix.littlebee.map.model.entity.MapTileEntity;
import com.daldelix.littlebee.map.utils.MapLauncher;
import com.daldelix.littlebee.map.view.MapFullActivity;
import com.daldelix.littlebee.map.view.MapTileActivity;
import com.daldelix.littlebee.testing.AppTestBase;
import com.daldelix.littlebee.user.model.request.UserToken;
import com.daldelix.littlebee.utils.DoubleClickGuard;
import com.daldelix.littlebee.widget.ExclusiveUserDialog;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.netrequest.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import io.reactivex.Observable;

import app.request2.LocationReportRequest;

/**
 * Billboard photos and the maps, each started the way the program starts it, against the
 * replacement server. The server lives for the whole class, so every test takes its own spot
 * (a tile of its own) or its own user where one user's hold on an area would meet another's.
 */
public class PhotoAreaTest extends AppTestBase {
    private static final String SEED_SPOT = "39.9151,116.4041,131,110101,北京市东城区";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE);
        stopLocating();
    }

    @After
    public void tearDown() {
        System.clearProperty("littlebee.location");
        System.clearProperty(CameraView.PICTURE_SETTING);
        System.clearProperty("littlebee.places");
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the test itself
            }
        }
        stopLocating();
    }

    /**
     * The app's Baidu location client is one per process (a static of BaiduLocationManager); a
     * screen left running at the end of a test would leave it started, and a started client does
     * not start again for the next test's screens.
     */
    private static void stopLocating() {
        new BaiduLocationManager(RuntimeEnvironment.getApplication()).stop();
        // likewise the held spot: after a photo it keeps the photo's coordinates (only codes are
        // filled in) until the camera page shows again
        LocationHolder.getInstance().setCodeOnly(false);
    }

    // ---------------------------------------------------------------- job 15: photograph and mark

    @Test
    public void photographBillboardAndMarkItsArea() throws Exception {
        HomePhotoActivity page = openPhotoPage("13800000002", SEED_SPOT);
        List<ImagePointResult> marked = new ArrayList<>();
        Observable<ImagePointResult> bus = RxBus.getInstance().register("image_crop_finish");
        bus.subscribe(marked::add);

        // the first visit shows the shooting guide over the page, until the user goes on
        View guide = page.findViewById(R.id.gideView);
        await(() -> guide.getVisibility() == View.VISIBLE);
        // the header opens the camera; the camera's picture is the one the test hands it
        System.setProperty(CameraView.PICTURE_SETTING, photo(0x3366aa).getPath());
        tap(page.findViewById(R.id.viewHeader));
        await(() -> guide.getVisibility() == View.GONE);
        assertTrue(AppCatch.isGaide());
        ShadowActivity.IntentForResult toCamera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(203, toCamera.requestCode);
        CameraViewActivity camera = open(CameraViewActivity.class, toCamera.intent);
        // the photo is saved, compressed and checked by the server, which keeps it
        HomeImagePointActivity marking = photographAndMark(camera);
        String adPath = marking.viewModel.getPostImageLiveData().getValue().adpath;
        assertTrue(adPath, adPath.startsWith(server.baseUrl() + "/files/"));
        assertEquals(100, marking.viewModel.getPostImageLiveData().getValue().scorePercent);
        assertTrue(new File(marking.viewModel.getImagePath().getValue()).isFile());

        // this city marks the billboard's area: a corner of the frame is dragged onto the billboard, and the
        // server checks the region before the page lets the photo go
        PointImageView frame = marking.findViewById(R.id.imageTagView);
        await(() -> frame.coverView.getWidth() > 0);
        assertEquals(View.VISIBLE, frame.coverView.getVisibility());
        drag(frame.coverView, 40, 40, 90, 70);
        tap(marking.findViewById(R.id.tvSubmit));
        await(() -> !marked.isEmpty());
        // the marked photo goes back to the photo page, whose header now shows it
        assertEquals(1, marked.size());
        assertEquals(adPath, marked.get(0).adPath);
        assertTrue(marked.get(0).regionPoint, marked.get(0).regionPoint.startsWith("{\"P1\""));
        assertEquals(frame.getPointLocation(), marked.get(0).regionPoint);
        assertTrue(marking.isFinishing());
        assertTrue(camera.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivPhotoImage).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btnAreaView).getVisibility());
        assertFalse(page.findViewById(R.id.viewHeader).isEnabled());
        RxBus.getInstance().unregister("image_crop_finish", bus);
    }

    /** In sign-photo areas the billboard's region must be marked before confirming. */
    @Test
    public void signPhotoAreaAsksForTheRegionFirst() throws Exception {
        signIn("13800000002");
        System.setProperty("littlebee.location", SEED_SPOT);
        AppCatch.setPhotoRegion("1");
        System.setProperty(CameraView.PICTURE_SETTING, photo(0x994422).getPath());
        // the camera page as the photo page's header opens it
        Activity host = open(Activity.class);
        CameraViewActivity camera = open(CameraViewActivity.class,
                new Intent(host, CameraViewActivity.class));
        HomeImagePointActivity marking = photographAndMark(camera);

        tap(marking.findViewById(R.id.tvSubmit));
        idle();
        assertEquals(marking.getString(R.string.home_photo_area), ShadowToast.getTextOfLatestToast());
        assertFalse(marking.isFinishing());
        // a frame with no area is refused, and the refusal reads as text
        String flat = "{\"x\":0.1,\"y\":0.1}";
        marking.viewModel.queryPointInfo("{\"P1\":" + flat + ",\"P2\":" + flat + ",\"P4\":" + flat + ",\"P3\":" + flat + "}");
        await(() -> "请框选完整的广告牌区域".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(marking.isFinishing());
    }

    // ---------------------------------------------------------------- job 16: submit for coins

    @Test
    public void submitBillboardPhotoAtTheSpotEarnsCoins() throws Exception {
        signIn("13800000003");
        System.setProperty("littlebee.location", "39.9300,116.4300,131,110101,北京市东城区");
        Activity host = open(Activity.class);

        // the first time, the photo page opens on its welcome page with the film locations
        PageNavigator.openPhotoPage(host);
        Intent toWelcome = shadowOf(host).getNextStartedActivity();
        assertEquals(HomePhotoWelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());
        HomePhotoWelcomeActivity welcome = open(HomePhotoWelcomeActivity.class, toWelcome);
        await(() -> shows(welcome.findViewById(R.id.viewPositionList), "道路两侧的广告牌"));
        assertTrue(texts(welcome.findViewById(R.id.viewPositionList)).contains("地铁站内的灯箱"));
        tap(welcome.findViewById(R.id.tvStartPhoto));
        assertEquals(HomePhotoActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // from then on it opens the photo page itself
        PageNavigator.openPhotoPage(host);
        Intent toPage = shadowOf(host).getNextStartedActivity();
        assertEquals(HomePhotoActivity.class.getName(), toPage.getComponent().getClassName());
        HomePhotoActivity page = startPhotoPage(toPage);

        // the photo marked on the marking page arrives on the bus; then the film location is chosen
        RxBus.getInstance().post("image_crop_finish", markedPhoto(0x227744, 39.93, 116.43));
        RecyclerView places = page.findViewById(R.id.pointList);
        await(() -> shows(places, "道路两侧的广告牌"));
        tap(find(places, v -> v instanceof TextView && "道路两侧的广告牌".equals(((TextView) v).getText().toString())).get(0));
        // the first photo of the day earns the daily award
        TextView price = page.findViewById(R.id.tvPriceTips);
        await(() -> price.getText().toString().equals("每张照片最高可得5蜂蜜"));

        tap(page.findViewById(R.id.tvSubmmit));
        await(page::isFinishing);
        assertEquals(page.getString(R.string.succes_submmit_wait), ShadowToast.getTextOfLatestToast());
        // the server paid the area price (10 x 1.5 in this city) and the daily award
        JSONObject coins = JSON.parseObject(((ReqeustData) call(new UserToken())).getData());
        assertEquals(15, coins.getIntValue("push_ad_token"));
        assertEquals(5, coins.getIntValue("sign_in_ad_token"));
    }

    /** A photo needs the lab exam: the server refuses, the page says so and stays open. */
    @Test
    public void submitWithoutTheLabExamIsRefused() throws Exception {
        server.setUserFlag("13800000003", "pass_ad_exam", false);
        try {
            HomePhotoActivity page = openPhotoPage("13800000003", "39.9400,116.4400,131,110101,北京市东城区");
            // a harmless slip first: submitting before any photo only asks for one
            tap(page.findViewById(R.id.tvSubmmit));
            await(() -> "还没有拍摄广告牌，请先去拍摄一张".equals(ShadowToast.getTextOfLatestToast()));

            RxBus.getInstance().post("image_crop_finish", markedPhoto(0x555599, 39.94, 116.44));
            RecyclerView places = page.findViewById(R.id.pointList);
            await(() -> shows(places, "建筑顶部的广告牌"));
            tap(find(places, v -> v instanceof TextView && "建筑顶部的广告牌".equals(((TextView) v).getText().toString())).get(0));
            idle();
            int paidBefore = JSON.parseObject(((ReqeustData) call(new UserToken())).getData()).getIntValue("push_ad_token");
            ShadowToast.reset();
            tap(page.findViewById(R.id.tvSubmmit));
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("未出师，先去实验室中完成出师任务吧", ShadowToast.getTextOfLatestToast());
            assertFalse(page.isFinishing());
            JSONObject coins = JSON.parseObject(((ReqeustData) call(new UserToken())).getData());
            assertEquals(paidBefore, coins.getIntValue("push_ad_token"));
        } finally {
            server.setUserFlag("13800000003", "pass_ad_exam", true);
        }
    }

    /** Location refused at the system's prompt: the page's notice asks again, and allowed then, the spot is found. */
    @Test
    public void locationRefusedThenAllowedFromTheNoticeFindsTheSpot() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomePhotoActivity page = open(HomePhotoActivity.class, launched("13800000002", "39.9600,116.4600,131,110101,北京市东城区"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        Fragment prompt = page.getSupportFragmentManager().findFragmentByTag("PermissionRequest");
        prompt.onRequestPermissionsResult(42, LocationPermissionHelper.LOCATION_PERMISSIONS, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        TextView allow = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_common_dialog);
        assertEquals(page.getString(R.string.btn_ok), text(allow));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        allow.performClick();
        await(() -> page.viewModel.repository.getLocation() != null);
    }

    /** Another bee holds the area: the header says so and the exclusive-user dialog names them. */
    @Test
    public void areaHeldByAnotherBeeShowsWhoHoldsIt() {
        signIn("13800000001");
        LocationReportRequest report = new LocationReportRequest();
        report.setLatitude("39.9500");
        report.setLongitude("116.4500");
        call(report);

        HomePhotoActivity page = openPhotoPage("13800000002", "39.9500,116.4500,131,110101,北京市东城区");
        TextView tips = page.findViewById(R.id.tvImageTips);
        await(() -> "有蜂友正在这里快乐地采集".equals(tips.getText().toString()));
        assertTrue(page.findViewById(R.id.viewHeader).isEnabled());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExclusiveUserDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView holder = ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_name);
        assertEquals("蜂王", holder.getText().toString());
    }

    // ---------------------------------------------------------------- job 17: billboards nearby

    @Test
    public void nearbyBillboardOnThePhotoMapOpensItsTask() {
        HomePhotoActivity page = openPhotoPage("13800000002", "39.9153,116.4041,131,110101,北京市东城区");
        MapView map = page.findViewById(R.id.baiduMapView);
        // the seed billboard stands some 22 m from this spot (the fix is good to 10 m); its marker comes with
        // the server's answer
        await(() -> {
            Point at = map.getMap().getProjection().toScreenLocation(new LatLng(39.9151, 116.4041));
            touch(map, at.x, at.y - 2);
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        Intent toTask = shadowOf(page).getNextStartedActivity();
        assertNotNull(toTask);
        assertEquals(TaskSlideActivity.class.getName(), toTask.getComponent().getClassName());
        assertEquals(seedTaskId(39.9151, 116.4041), toTask.getStringExtra("taskid"));
    }

    // ---------------------------------------------------------------- job 18: how to shoot

    @Test
    public void howToShootShowsLocationExamplesRightAndWrong() {
        signIn("13800000002");
        Activity host = open(Activity.class);
        TaskNavigator.openTaskExample(host, "");
        Intent toExamples = shadowOf(host).getNextStartedActivity();
        TaskExampleActivity examples = open(TaskExampleActivity.class, toExamples);
        idle();
        RecyclerView cards = (RecyclerView) find(examples.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertTrue(texts(cards).contains("怎么做"));

        // the reward card leads to the welcome page with the prices
        tap(viewWithText(cards, "奖励规则"));
        assertEquals(HomePhotoWelcomeActivity.class.getName(), shadowOf(examples).getNextStartedActivity().getComponent().getClassName());
        // "how" opens the examples of the shooting spots, loaded from the server
        tap(viewWithText(cards, "怎么做"));
        Intent toDetail = shadowOf(examples).getNextStartedActivity();
        assertEquals(TaskExampleDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        TaskExampleDetailActivity detail = open(TaskExampleDetailActivity.class, toDetail);
        RecyclerView list = detail.findViewById(R.id.taskExRecyclerView);
        await(() -> shows(list, "完整清晰") && shows(list, "路边") && shows(list, "楼顶"));

        tap(detail.findViewById(R.id.llWrong));
        await(() -> shows(list, "只拍到一角") && !shows(list, "完整清晰"));
        tap(viewWithText(list, "楼顶"));
        await(() -> shows(list, "逆光看不清") && !shows(list, "只拍到一角"));
    }

    @Test
    public void tutorialVideoThatCannotPlayHidesItsSpinner() {
        signIn("13800000002");
        Activity host = open(Activity.class);
        TaskNavigator.openTaskExample(host, "");
        TaskExampleActivity examples = open(TaskExampleActivity.class, shadowOf(host).getNextStartedActivity());
        idle();
        RecyclerView cards = (RecyclerView) find(examples.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
        tap(viewWithText(cards, examples.getString(R.string.task_t_video)));
        // the tutorial video can't be loaded here: the spinner gives way instead of turning forever
        TaskExampleMediaActivity video = open(TaskExampleMediaActivity.class, shadowOf(examples).getNextStartedActivity());
        idle();
        assertEquals(View.GONE, video.findViewById(R.id.llLoading).getVisibility());
    }

    // ---------------------------------------------------------------- job 19: tile map and search

    @Test
    public void tileMapColoursCollectedTilesAndFindsPlaces() {
        signIn("13800000002");
        System.setProperty("littlebee.location", SEED_SPOT);
        System.setProperty("littlebee.places", "天安门广场,39.9087,116.3975,131,东城区长安街;王府井,39.914,116.41,131,东城区");
        Activity host = open(Activity.class);
        MapLauncher.startTileMap(host);
        Intent toMap = shadowOf(host).getNextStartedActivity();
        MapTileActivity tiles = open(MapTileActivity.class, toMap);

        // the seed billboard's tile: one photo, the lightest colour
        await(() -> tileAt(tiles, 39.9151, 116.4041) != null);
        MapTileEntity tile = tileAt(tiles, 39.9151, 116.4041);
        assertEquals(1, tile.getCount());
        assertEquals("#0AAC00", tile.getColor());
        assertEquals(50, tile.getApha());
        await(() -> tiles.findViewById(R.id.tv_tips_msg) != null);
        assertEquals("这个区域可拍摄", ((TextView) tiles.findViewById(R.id.tv_tips_msg)).getText().toString());

        // search: typing waits a second, then the places matching the words are listed
        tap(tiles.findViewById(R.id.etSearch));
        assertEquals(View.VISIBLE, tiles.findViewById(R.id.llSearsh).getVisibility());
        ((TextView) tiles.findViewById(R.id.etSearch)).setText("天安门");
        idleFor(1000);
        RecyclerView places = tiles.findViewById(R.id.poiList);
        await(() -> shows(places, "天安门广场"));
        assertFalse(texts(places).contains("王府井"));
        assertTrue(texts(places).contains("东城区长安街"));
        tap(viewWithText(places, "天安门广场"));
        idle();
        assertEquals("天安门广场", ((TextView) tiles.findViewById(R.id.etSearch)).getText().toString());
        assertEquals(View.GONE, tiles.findViewById(R.id.llSearsh).getVisibility());
    }

    @Test
    public void tileMapSearchListsPlacesWithABracketInTheWords() {
        signIn("13800000002");
        System.setProperty("littlebee.location", SEED_SPOT);
        System.setProperty("littlebee.places", "肯德基(王府井店),39.914,116.41,131,东城区");
        Activity host = open(Activity.class);
        MapLauncher.startTileMap(host);
        MapTileActivity tiles = open(MapTileActivity.class, shadowOf(host).getNextStartedActivity());

        tap(tiles.findViewById(R.id.etSearch));
        ((TextView) tiles.findViewById(R.id.etSearch)).setText("肯德基(");
        idleFor(1000);
        RecyclerView places = tiles.findViewById(R.id.poiList);
        await(() -> shows(places, "肯德基(王府井店)"));
    }

    // ---------------------------------------------------------------- job 52: full map

    @Test
    public void fullMapShowsBillboardsAroundAndOpensThem() {
        signIn("13800000002");
        System.setProperty("littlebee.location", SEED_SPOT);
        Activity host = open(Activity.class);
        MapLauncher.startFullMap(host, false);
        Intent toMap = shadowOf(host).getNextStartedActivity();
        MapFullActivity full = open(MapFullActivity.class, toMap);
        MapView map = full.findViewById(R.id.beeMapView);
        // a second after the map settles on the spot, the billboards around it are asked for
        idleFor(1100);
        await(() -> full.viewModel.getNearAdData().getValue() != null);
        assertEquals(View.VISIBLE, full.findViewById(R.id.tvNoticeMessage).getVisibility());
        idle();

        // the subway billboard some 900 m away has its own marker
        Point at = map.getMap().getProjection().toScreenLocation(new LatLng(39.9082, 116.3975));
        touch(map, at.x, at.y - 2);
        Intent toTask = shadowOf(full).getNextStartedActivity();
        assertNotNull(toTask);
        assertEquals(seedTaskId(39.9082, 116.3975), toTask.getStringExtra("taskid"));
    }

    // ---------------------------------------------------------------- helpers

    private HomePhotoActivity openPhotoPage(String phone, String spot) {
        return startPhotoPage(launched(phone, spot));
    }

    /** Signs in at a spot and starts the photo page as PageNavigator does after the welcome page. */
    private Intent launched(String phone, String spot) {
        signIn(phone);
        System.setProperty("littlebee.location", spot);
        AppCatch.setFristOpenPhoto();
        Activity host = open(Activity.class);
        PageNavigator.openPhotoPage(host);
        return shadowOf(host).getNextStartedActivity();
    }

    private HomePhotoActivity startPhotoPage(Intent intent) {
        HomePhotoActivity page = open(HomePhotoActivity.class, intent);
        // the spot is reported; the header opens once the server has answered
        await(() -> page.viewModel.repository.getLocation() != null);
        idle();
        return page;
    }

    /**
     * Takes the picture on the camera page once its shutter opens (the camera has started and the
     * spot is known) and opens the marking page it leads to, once the server has checked the photo.
     */
    private HomeImagePointActivity photographAndMark(CameraViewActivity camera) {
        View shutter = camera.findViewById(R.id.btnTakPhoto);
        idleFor(600);
        await(shutter::isEnabled);
        tap(shutter);
        idle();
        ShadowActivity.IntentForResult toMarking = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(102, toMarking.requestCode);
        HomeImagePointActivity marking = open(HomeImagePointActivity.class, toMarking.intent);
        await(() -> marking.viewModel.getPostImageLiveData().getValue() != null);
        return marking;
    }

    /**
     * A photo the marking page has checked with the server (through its repository), as the page
     * posts it on the bus.
     */
    private ImagePointResult markedPhoto(int colour, double lat, double lon) throws Exception {
        File photo = photo(colour);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(Files.readAllBytes(photo.toPath()));
        HomePhotoRepository repository = new HomePhotoRepository();
        repository.setLifecycleOwner(resumedOwner());
        AtomicReference<ReqeustData> checked = new AtomicReference<>();
        repository.requestLocation(bytes, "1920", String.valueOf(lat), String.valueOf(lon), "131", new ResponseCallback<ReqeustData>() {
            @Override
            public void onSuccess(Object tag, ReqeustData data) {
                checked.set(data);
            }

            @Override
            public void onError(String msg) {
                checked.set(ReqeustData.createError(msg));
            }
        });
        await(() -> checked.get() != null);
        assertTrue(checked.get().getMsg(), checked.get().isSuccess());
        JSONObject answer = JSON.parseObject(checked.get().getData());
        ImagePointResult result = new ImagePointResult();
        result.adPath = answer.getString("ad_path");
        result.scorePercent = answer.getIntValue("score_percent");
        result.isSame = answer.getBooleanValue("is_similar");
        result.regionPoint = "";
        result.storagePath = photo.getPath();
        result.photoTime = String.valueOf(System.currentTimeMillis());
        return result;
    }

    /** The tile of the tile map that holds a point, or null. */
    private static MapTileEntity tileAt(MapTileActivity map, double lat, double lon) {
        List<MapTileEntity> tiles = map.viewModel.getTilesLiveData().getValue();
        for (MapTileEntity tile : tiles == null ? new ArrayList<MapTileEntity>() : tiles) {
            if (tile.getSw().getLatitude() <= lat && lat < tile.getNe().getLatitude()
                    && tile.getSw().getLongitude() <= lon && lon < tile.getNe().getLongitude()) {
                return tile;
            }
        }
        return null;
    }

    /** The id of the seed billboard at a point, read through the app's own near-ad request. */
    private static String seedTaskId(double lat, double lon) {
        app.request2.AdLocationRequest near = new app.request2.AdLocationRequest();
        near.setLatitude(String.valueOf(lat));
        near.setLongitude(String.valueOf(lon));
        near.setRadius("5");
        JSONObject answer = JSON.parseObject(((ReqeustData) call(near)).getData());
        for (String list : new String[]{"isAdLocation", "noAdLocation", "noAgreeAdLocation"}) {
            for (Object o : answer.getJSONArray(list)) {
                JSONObject point = (JSONObject) o;
                if (point.getDoubleValue("latitude") == lat && point.getDoubleValue("longitude") == lon) {
                    return point.getString("task_id");
                }
            }
        }
        throw new AssertionError("no billboard at " + lat + "," + lon);
    }

    /** A small JPEG of one colour with a stripe, as a camera would leave it. */
    private File photo(int colour) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, y < 16 ? 0xffffff : colour);
            }
        }
        File file = folder.newFile("billboard" + Integer.toHexString(colour) + ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Opens a screen as the system would; every screen a test opens is closed after it. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    private <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Waits (the app's clock moving on, as time would) until the condition holds. */
    private static void await(Supplier<Boolean> condition) {
        waitFor(() -> {
            idleFor(50);
            return condition.get();
        });
    }

    /** Tells whether a text is shown under root. */
    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    /** A user's tap: the app's double-tap guard remembers the last view tapped, app-wide. */
    private static void tap(View view) {
        View elsewhere = new View(view.getContext());
        elsewhere.setId(View.generateViewId());
        DoubleClickGuard.isDoubleClick(elsewhere);
        view.performClick();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        idleFor(100);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View viewWithText(View root, String text) {
        List<View> found = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertFalse("no view shows " + text, found.isEmpty());
        View view = found.get(0);
        // the row, not the text: rows take the taps
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view.hasOnClickListeners() ? view : found.get(0);
    }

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
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(find(group.getChildAt(i), test));
            }
        }
        return out;
    }
}
