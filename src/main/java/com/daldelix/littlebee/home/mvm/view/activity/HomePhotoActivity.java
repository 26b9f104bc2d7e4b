/*
 * Photo-taking screen that locates the user, records nearby Wi-Fi and cell data, and reacts to
 * results from the view model's repository. onResume first requires Wi-Fi to be on, showing a
 * dialog that leads to Wi-Fi settings if it is off, and then starts locating. Each location fix
 * updates the view model and the map and then calls collectWifiAndCellInfo. Repository results
 * reach handleRequestResult through HomePhotoCallback, and request errors reach
 * handleRequestError. That method may start a GeeTest verification which, once passed, calls
 * checkAdPoint after a one-second delay. Cropped image results arrive on the RxBus
 * "image_crop_finish" channel and are bound to the header.
 */
package com.daldelix.littlebee.home.mvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.RxBus;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.rtbasiadatacol.entity.DataCellInfo;
import com.zenlanex.rtbasiadatacol.manager.CellInfoCollector;
import com.rxjava.rxlife.RxLife;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.app.util.NetworkStatusHelper;
import com.daldelix.littlebee.app.util.SensorCollector;
import com.daldelix.littlebee.app.util.ToastUtils;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.beetask.utils.TaskNavigator;
import com.daldelix.littlebee.home.model.entity.Exclusive;
import com.daldelix.littlebee.home.model.entity.GideLocation;
import com.daldelix.littlebee.home.model.entity.ImagePointResult;
import com.daldelix.littlebee.home.mvm.viewmodel.HomeState;
import com.daldelix.littlebee.home.mvm.viewmodel.PhotoAdViewModel;
import com.daldelix.littlebee.home.utils.DialogHelper;
import com.daldelix.littlebee.home.utils.LocationHolder;
import com.daldelix.littlebee.location.LocationCallback;
import com.daldelix.littlebee.location.LocationError;
import com.daldelix.littlebee.location.LocationListenerUtils;
import com.daldelix.littlebee.main.utils.wifiscanner.UploadManager;
import com.daldelix.littlebee.widget.ExclusiveUserDialog;

import app.binding.HomeTakePhotoActivityBinding;

import com.zenlanex.netrequest.callback.RequestCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lab.LabUtils;
import dialog.DialogType;

public class HomePhotoActivity extends BaseMvvmTitleAcitvity<PhotoAdViewModel, HomeTakePhotoActivityBinding> {
    /**
     * Request codes for the settings screens. onActivityResult matches them to re-run the Wi-Fi
     * check or to restart locating when the user returns.
     */
    private static final int REQUEST_WIFI_SETTINGS = 201;
    private static final int REQUEST_LOCATION_SETTINGS = 202;
    public static final int REQUEST_CODE_EXTRA = 203;

    private ExclusiveUserDialog exclusiveDialog;
    /**
     * Built once in initViews. Its listener maps each confirmed dialog type to a settings screen,
     * a location request or the exam, and it finishes the activity when a dialog is cancelled.
     */
    private DialogHelper.PopupBuilder permissionHelper;
    /**
     * Registered when the activity is constructed and unregistered in onDestroy with this same
     * instance. initViews subscribes to it.
     */
    private Observable<ImagePointResult> imagePointObservable = RxBus.getInstance()
            .register("image_crop_finish");
    private ExclusiveUserDialog.OnTimeoutListener exclusiveDismissCallback = this::onExclusiveDismissed;

    @Override
    public boolean setupToolBar(BeeToolBar bar) {
        return false;
    }

    /**
     * Returns false when the Wi-Fi service is unavailable, which makes checkLocationPermission
     * show the Wi-Fi dialog.
     */
    private boolean isWifiOn() {
        Context context = getApplicationContext();
        WifiManager WifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (WifiManager != null) {
            return WifiManager.isWifiEnabled();
        }
        return false;
    }

    /**
     * Success and both named failures re-enable the header. An AREA_EXCLUSIVE failure carries JSON
     * in its data, which is parsed into an Exclusive for the dialog. TILE_WAR_OCCUPIED is shown on
     * the map instead. Any other failure only shows the notice message and leaves the header's
     * enabled state unchanged.
     */
    private void handleRequestResult(ReqeustData reqeustData) {
        if (reqeustData.isSuccess()) {
            contentBinding.header.setEnabled(true);
        } else if ("AREA_EXCLUSIVE".equals(reqeustData.getMsg())) {
            contentBinding.header.showMessage("有蜂友正在这里快乐地采集");
            contentBinding.header.setEnabled(true);
            Exclusive exclusiveInfo = JSON.parseObject(reqeustData.getData(), Exclusive.class);
            showExclusiveDialog(exclusiveInfo);
        } else if ("TILE_WAR_OCCUPIED".equals(reqeustData.getMsg())) {
            contentBinding.header.setEnabled(true);
            contentBinding.map.showTileOccupied();
        } else {
            contentBinding.header.showMessage(reqeustData.getNoticeMessage());
        }
    }

    private void onHelpClick(View view) {
        TaskNavigator.openTaskExample(this, "");
        viewModel.showGuide();
    }

    /**
     * The guide's show flag is the inverse of AppCatch.isGaide(). The rectangles for the point
     * list, map, photo icon and title are measured only when the guide is to be shown, and are
     * otherwise left unset.
     */
    private void showGuideRects() {
        GideLocation gideLocation = new GideLocation();
        gideLocation.setShow(!AppCatch.isGaide());
        if (!AppCatch.isGaide()) {
            Rect photoList = new Rect();
            contentBinding.footer.binding.pointList.getGlobalVisibleRect(photoList);
            Rect map = new Rect();
            contentBinding.map.getGlobalVisibleRect(map);
            Rect photoIcon = new Rect();
            contentBinding.header.binding.photoLogoView.getGlobalVisibleRect(photoIcon);
            gideLocation.setMap(map);
            gideLocation.setPhotoIcon(photoIcon);
            gideLocation.setBtnList(photoList);
            Rect title = new Rect();
            contentBinding.titleBar.binding.centerTitle.getGlobalVisibleRect(title);
            gideLocation.setTitleRect(title);
        }
        viewModel.guideLiveData.postValue(gideLocation);
    }

    private void onGuideStateChanged(Integer state) {
        if (state == HomeState.STATE_LOCATIONS_LOADED) {
            // Posting to the point list defers measurement until after layout, so
            // getGlobalVisibleRect reports the laid-out positions once the locations have loaded.
            contentBinding.footer.binding.pointList.post(this::showGuideRects);
        }
    }

    /**
     * The message text is ignored. Any value on messageLiveData shows a fixed success toast and
     * closes the screen.
     */
    private void onSubmitSuccess(String message) {
        ToastUtils.showShortToast(this, getString(R.string.succes_submmit_wait));
        finish();
    }

    /**
     * Waits one second on the io scheduler, then calls runDelayedAction on the main thread. RxLife
     * ties the subscription to this activity's lifecycle.
     */
    private void scheduleDelayedAction() {
        Observable
                .timer(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(this::runDelayedAction);
    }

    /**
     * Reuses a single dialog and shows it only if it is hidden, then updates its user data.
     * Repeated AREA_EXCLUSIVE results therefore update one dialog instead of opening new ones. The
     * dialog's timeout listener calls refreshAdPoint.
     */
    private void showExclusiveDialog(Exclusive exclusive) {
        if (exclusiveDialog == null) {
            exclusiveDialog = new ExclusiveUserDialog(this, exclusiveDismissCallback);
        }
        if (!exclusiveDialog.isShowing()) {
            exclusiveDialog.show();
        }
        exclusiveDialog.setExclusiveUser(exclusive);
    }

    /**
     * The url "loading" acts as a signal rather than a request: code 1 shows the loading state and
     * any other code hides it. For other urls, a NEED_SHOW_GEETEST message starts verification and
     * any other message is toasted. Appending "" turns a null message into the text "null".
     */
    private void handleRequestError(String url, RTBRequestException exception) {
        if ("loading".equals(url)) {
            if (exception.code == 1) {
                showDefaultLoading();
            } else {
                hideToolBarLoading();
            }
        } else {
            if (exception != null) {
                if ("NEED_SHOW_GEETEST".equals(exception.getMessage())) {
                    startVerification();
                } else {
                    showToastText(exception.getMessage() + "");
                }
            }
        }
    }

    /**
     * Returning from Wi-Fi settings comes back into this method through onActivityResult, so the
     * check repeats until Wi-Fi is on or the dialog is cancelled.
     */
    private void checkLocationPermission() {
        if (!isWifiOn()) {
            permissionHelper.prepareDialog(DialogType.WIFI).showDialog(DialogType.WIFI);
        } else {
            // 检查权限
            startLocating("需要定位权限来获取您当前拍摄广告牌的位置，是否继续？");
        }
    }

    @Override
    protected void initViews() {
        contentBinding.fitView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        ((ConstraintLayout.LayoutParams) contentBinding.header.getLayoutParams()).height = DensityUtils.screenHeight / 3;

        contentBinding.titleBar.setTitle(R.string.home_photo_title);
        contentBinding.titleBar.setNavigationOnClickListener(this::onNavigationClick);
        ((HomeState) viewModel.repository).setDataCallback(new HomePhotoCallback(this));

        contentBinding.titleBar.showRightImage(R.drawable.bangzhuzhongxin);
        contentBinding.titleBar.setRightViewClick(this::onHelpClick);

        ((HomeState) viewModel.repository).pointsLiveData.observe(this, this::onGuideStateChanged);

        (permissionHelper = DialogHelper.newBuilder())
                .setContext(this)
                .setListener(new DialogHelper.DialogListener() {
                    @Override
                    public void onDialogConfirmed(DialogType type) {
                        // WIFI and GPS open system settings with request codes so that
                        // onActivityResult can resume the flow. EXAM opens the exam and closes
                        // this screen.
                        switch (type) {
                            case WIFI:
                                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_WIFI_SETTINGS);
                                break;
                            case LOCATION:
                                requestLocation();
                                break;
                            case GPS:
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
                                break;
                            case EXAM:
                                LabUtils.startExam(HomePhotoActivity.this);
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });

        viewModel.messageLiveData.observe(this, this::onSubmitSuccess);
        // Each ImagePointResult posted on the channel is bound to the header. Errors and
        // completion are ignored.
        imagePointObservable
                .subscribe(new Observer<ImagePointResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ImagePointResult imagePointResult) {
                        contentBinding.header.bindResult(imagePointResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void hideToolBarLoading() {
        contentBinding.titleBar.showLoading(false, "加载中...");
        contentBinding.footer.setSubmitEnabled(true);
    }

    /**
     * Called after each location fix. The current network's bssid becomes the repository source,
     * and the BSSIDs from the last Wi-Fi scan, each followed by a comma, become the session id.
     */
    public void collectWifiAndCellInfo() {
        // 收集wifi 数据
        Context context = this.getApplicationContext();
        WifiManager WifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> wifiScanResults = WifiManager.getScanResults();
        String[] cellIds = CellInfoCollector.getInstance().getCellIds();
        // Index 1 of the cell id array is taken as lac, so getCellIds must return at least two
        // entries.
        String lac = cellIds[1];
        String bssid = NetworkStatusHelper.getNetStatus(this).getBssid();
        // 网络环境
        viewModel.repository.setSource(bssid);
        if (wifiScanResults != null) {
            StringBuilder sb = new StringBuilder();
            for (ScanResult scanResult : wifiScanResults) {
                // The comma is not counted in this check, so the string can reach 513 characters.
                // With 17-character BSSIDs it stops after 28 entries at 504 characters, because
                // the next entry would make 521.
                if (sb.length() + scanResult.BSSID.length() > 512) {
                    break;
                }
                sb.append(scanResult.BSSID);
                sb.append(",");
            }
            String wifiList = sb.toString();
            viewModel.repository.setSessionId(wifiList);
        }
        // Cell Tower Info
        List<DataCellInfo> cellInfos = CellInfoCollector.getInstance().getCellInfos();
        // locationValid is false only when all four conditions hold: a lac is present, the Wi-Fi
        // scan is empty, a bssid is present and no cell info was collected. Any other combination
        // marks the location valid.
        viewModel.locationValid = !(!ZeroPadUtils.isEmpty(lac)
                && (wifiScanResults == null || wifiScanResults.size() <= 0)
                && !ZeroPadUtils.isEmpty(bssid)
                && (cellInfos == null || cellInfos.size() <= 0));
    }

    /**
     * This method and hideToolBarLoading toggle the footer's submit button in step with the
     * title-bar loading indicator, so submit is disabled while loading is shown.
     */
    @Override
    public void showDefaultLoading() {
        contentBinding.titleBar.showLoading(true, "加载中...");
        contentBinding.footer.setSubmitEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is ignored. Any return from Wi-Fi settings re-runs the Wi-Fi check, and any
        // return from location settings restarts locating silently.
        if (requestCode == REQUEST_WIFI_SETTINGS) {
            checkLocationPermission();
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            startLocationSilently();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The sensor collector is stopped and released before super.onDestroy. The RxBus channel is
     * then unregistered with the same observable instance that the field initializer registered.
     */
    @Override
    protected void onDestroy() {
        // sensor
        SensorCollector.getInstance().stopRecording();
        SensorCollector.getInstance().release();

        super.onDestroy();
        RxBus.getInstance()
                .unregister("image_crop_finish", imagePointObservable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLocationPermission();
        UploadManager.getInstance()
                .start(this);
    }

    private void onExclusiveDismissed() {
        viewModel.refreshAdPoint();
    }

    /**
     * Reached only through the one-second timer after GeeTest verification. The emitted tick value
     * is unused.
     */
    private void runDelayedAction(Long aLong) throws Exception {
        viewModel.checkAdPoint();
    }

    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * Static entry point for HomePhotoCallback, which as a separate class cannot call the private
     * handleRequestResult.
     */
    public static void handleRequestCallback(HomePhotoActivity homePhotoActivity, ReqeustData data) {
        homePhotoActivity.handleRequestResult(data);
    }

    @Override
    protected void initData() {
        // Loads the points for the cached city code. When the repository's points state later
        // reaches STATE_LOCATIONS_LOADED, the guide rectangles are measured.
        viewModel.loadPhotoLocations(CatchRecorder.getCityCode());
    }

    @Override
    protected HomeTakePhotoActivityBinding createContentBinding() {
        return HomeTakePhotoActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LocationCallback createLocationConfig() {
        return new LocationCallback() {
            @Override
            public void onError(LocationError error) {
                // A GPS error or a permission error each open their own dialog. A refusal instead
                // falls back to the default map location and re-enables the header.
                if (error == LocationError.ERR_GPS) {
                    permissionHelper.setContext(HomePhotoActivity.this)
                            .prepareDialog(DialogType.GPS)
                            .showDialog(DialogType.GPS);
                }
                if (error == LocationError.ERR_PERMISSION) {
                    permissionHelper.setContext(HomePhotoActivity.this)
                            .prepareDialog(DialogType.LOCATION)
                            .showDialog(DialogType.LOCATION);
                }
                if (error == LocationError.ERR_REFUSE) {
                    contentBinding.header.setEnabled(true);
                    contentBinding.map.showDefaultLocation();
                }
            }

            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                // The view model and the shared LocationHolder are updated before the map shows
                // the position. Wi-Fi and cell data are then collected again so they match this
                // fix.
                viewModel.onLocationUpdate(bdLocation);
                LocationHolder.getInstance().updateLocation(bdLocation);
                contentBinding.map.showCurrentLocation();
                collectWifiAndCellInfo();
            }

            @Override
            public void onPermissionReady() {
                LocationListenerUtils.consume(this);
            }
        };
    }

    @Override
    protected RequestCallback getObserverConfig() {
        return this::handleRequestError;
    }

    // GeeTest 验证
    public void startVerification() {
        // Only onVerified continues the flow, by scheduling checkAdPoint after a one-second delay.
        // Both onComplete and cancel show the same cancel toast.
        GeetestManager.getInstance().start(this, 1,
                new GeetestManager.GeetestCallback() {
                    @Override
                    public void onVerified(int operateType, Object data) {
                        scheduleDelayedAction();
                    }

                    @Override
                    public void onComplete(int operateType, Object data) {
                        showToastText("验证取消");
                    }

                    @Override
                    public void cancel() {
                        showToastText("验证取消");
                    }
                });
    }
}
