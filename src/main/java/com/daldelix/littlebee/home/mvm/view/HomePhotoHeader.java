/*
 * Header card that either offers a capture button or shows an image that is already bound, and
 * starts the camera flow when tapped. It shares the activity-scoped PhotoAdViewModel and writes a
 * reward tip when the daily-first state arrives. Taps are gated by the enabled state, the tip text
 * and colour, a valid location and the phone-state permission. bindResult picks the button mode or
 * the image mode; showMessage switches the card to a red, disabled error mode.
 */
package com.daldelix.littlebee.home.mvm.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.DialogFactory;
import com.daldelix.littlebee.home.model.entity.DayRaward;
import com.daldelix.littlebee.home.model.entity.ImagePointResult;
import com.daldelix.littlebee.home.mvm.view.activity.CameraViewActivity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoActivity;
import com.daldelix.littlebee.home.mvm.viewmodel.HomeState;
import com.daldelix.littlebee.home.mvm.viewmodel.PhotoAdViewModel;
import com.daldelix.littlebee.home.utils.LocationHolder;
import com.daldelix.littlebee.utils.RxPermission.PermissionRequest;

import app.binding.HomePhotoHeaderBinding;

import com.daldelix.littlebee.utils.RxPermission.PermissionUtils;

public class HomePhotoHeader extends FrameLayout {

    public HomePhotoHeaderBinding binding;
    private PhotoAdViewModel viewModel;

    public HomePhotoHeader(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomePhotoHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomePhotoHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The card starts disabled, and a disabled view delivers no clicks, so it does nothing until
     * bindResult receives an empty adPath. The context must be a HomePhotoActivity, both for the
     * casts and for the activity-scoped view model.
     */
    private void initView() {
        binding = HomePhotoHeaderBinding.inflate(LayoutInflater.from(getContext()), this);
        //默认的背景色
        setBackgroundResource(R.drawable.shape_ad_image_bg);
        //默认不可点击
        setEnabled(false);
        int dp20 = DensityUtils.dp2px(20);
        setPadding(dp20, dp20, dp20, dp20);
        HomePhotoActivity activity = (HomePhotoActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(PhotoAdViewModel.class);
        ((HomeState) viewModel.repository).pointsLiveData.observe(activity, this::onStateChanged);
        setOnClickListener((v) -> {
            onHeaderClick(activity, v);
        });
    }

    /**
     * Receives the dialog's answer. On yes it asks the system for READ_PHONE_STATE and passes the
     * grant result on; on no it posts an error to the view model.
     */
    private void onPhonePermission(boolean isOk) {
        if (isOk) {
            new PermissionRequest((FragmentActivity) getContext())
                    .requestPermission("android.permission.READ_PHONE_STATE")
                    .subscribe((aBoolean) -> onCameraPermission(aBoolean));
        } else {
            viewModel.postError(new RTBRequestException("需要授权读取手机信息权限，以便于发布拍摄奖励"));
        }
    }

    /**
     * Receives the READ_PHONE_STATE grant result. If granted, it opens the camera screen with
     * request code 203 and starts sensor recording, the same steps as the direct path in
     * onHeaderClick.
     */
    private void onCameraPermission(Boolean isOk) throws Exception {
        if (isOk) {
            HomePhotoActivity ac = (HomePhotoActivity) getContext();
            Intent intent = new Intent(ac, CameraViewActivity.class);
            ac.startActivityForResult(intent, 203);
            viewModel.startSensorRecording();

        } else {
            viewModel.postError(new RTBRequestException("需要授权读取手机信息权限，以便于发布拍摄奖励"));
        }
    }

    /**
     * Only shows an explanation dialog. The real system permission request happens in
     * onPhonePermission, after the user accepts.
     */
    private void requestLocationPermission() {
        DialogFactory.newBottomDialogBuilder()
                .setContext(getContext())
                .setMessage("需要授权读取手机信息权限，以便于发放拍摄奖励")
                .setCallback((isOk) -> onPhonePermission(isOk))
                .create()
                .show();
    }

    /**
     * Writes the reward tip only for STATE_DAILY_FIRST, and only while the card is enabled and not
     * showing the fixed collecting text, so an error message or that text is not overwritten. The
     * award is divided by 100.0, e.g. 250 becomes 2.5, and "2.5" goes through formatMoney into the
     * home_photo_sign format. A null flag or a missing DayRaward fails.
     */
    private void onStateChanged(Integer flag) {
        if (flag == HomeState.STATE_DAILY_FIRST) {
            if (!isEnabled()) {
                return;
            }
            if ("有蜂友正在这里快乐地采集".equals(binding.imageTipsView.getText().toString())) {
                return;
            }
            String sign = getContext().getString(R.string.home_photo_sign);
            DayRaward dayRaward = ((HomeState) viewModel.repository).get(DayRaward.class);
            double award = dayRaward.getAward() / 100.0;
            String formatMoney = ZeroPadUtils.formatMoney(String.valueOf(award));
            binding.imageTipsView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            binding.imageTipsView.setText(String.format(sign, formatMoney));
        }
    }

    /**
     * The checks run in order and the first match wins. The guide is always shown first. The fixed
     * collecting text refreshes the ad point. A red tip, set by showMessage, ends the tap. No
     * valid location shows a toast. A missing phone-state permission opens the dialog. Otherwise
     * the camera screen opens and sensor recording starts.
     */
    private void onHeaderClick(HomePhotoActivity activity, View v) {
        viewModel.showGuide();
        if ("有蜂友正在这里快乐地采集".equals(binding.imageTipsView.getText().toString())) {
            viewModel.refreshAdPoint();
            return;
        }
        if (binding.imageTipsView.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.red)) {
            return;
        }
        if (!LocationHolder.getInstance().hasValidLocation()) {
            activity.showToastText("获取当前拍摄位置失败，请稍后再试");
            return;
        }
        //判断读取手机信息权限
        boolean hasPhonePermission = PermissionUtils.hasPermission(getContext(), "android.permission.READ_PHONE_STATE");
        if (!hasPhonePermission) {
            requestLocationPermission();
            return;
        }
        Intent intent = new Intent(activity, CameraViewActivity.class);
        activity.startActivityForResult(intent, 203);
        viewModel.startSensorRecording();
    }

    /**
     * 设置绑定数据
     *
     * @param point
     */
    public void bindResult(ImagePointResult point) {
        // The result is stored in the view model before the mode switch on both paths. point and
        // its adPath must be non-null.
        viewModel.setAdResult(point);
        //是图片路径空,能点击
        if (point.adPath.isEmpty()) {
            setEnabled(true);
            binding.photoImageView.setImageWithLocation("", "");
            binding.photoImageView.invalidate();
            binding.photoImageView.setVisibility(GONE);
            binding.buttonAreaView.setVisibility(VISIBLE);
        } else {
            binding.buttonAreaView.setVisibility(GONE);
            // The mode is chosen by whether adPath is empty, but the image itself is drawn from
            // storagePath and regionPoint.
            binding.photoImageView.setImageWithLocation(point.storagePath, point.regionPoint);
            binding.photoImageView.setVisibility(VISIBLE);
            setEnabled(false);
        }
    }

    /**
     * 设置不能获取到广告文案与颜色
     *
     * @param msg
     */
    public void showMessage(String msg) {
        // Besides disabling the card, the red colour also matters later: onHeaderClick returns on
        // a red tip, and onStateChanged skips while the card is disabled.
        setEnabled(false);
        binding.imageTipsView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        binding.imageTipsView.setText(msg);
    }
}
