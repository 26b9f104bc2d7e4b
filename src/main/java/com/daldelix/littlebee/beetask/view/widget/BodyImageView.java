/*
 * Displays a task image with a barrage overlay, built from an inflated binding holding taskImage
 * and barrageView. setImage resolves the path to an absolute URL, loads it with a region string
 * and wires a tap that records the preview in the activity-scoped BeeTaskViewModel's repository
 * before opening a preview screen. setBarrageView starts the overlay and routes taps on an item to
 * that user's personal page. getImageReact exposes the inner image's on-screen bounds for parent
 * layouts.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldelix.littlebee.app.util.NavigationUtils;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.app.view.PointImageView;
import com.daldelix.littlebee.beetask.model.entity.TaskBarrageInfoEntity;
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.utils.DoubleClickGuard;

import app.binding.TaskBodyImageBinding;

import java.util.List;

public class BodyImageView extends RelativeLayout {

    private TaskBodyImageBinding binding;

    private BeeTaskViewModel viewModel;

    public BodyImageView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * The context must be an AppCompatActivity; the ViewModel is scoped to it, so sibling views in
     * the same activity share one BeeTaskViewModel.
     */
    private void init() {
        binding = TaskBodyImageBinding.inflate(LayoutInflater.from(getContext()),this);
        AppCompatActivity activity = (AppCompatActivity) getContext();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        viewModel = viewModelProvider.get(BeeTaskViewModel.class);
    }

    public BodyImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BodyImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void onImageClick(String imageUrl, View v) {
        // Ignores rapid repeat taps so the preview opens once.
        if (DoubleClickGuard.isDoubleClick(v)) {
            return;
        }
        viewModel.repository.onImagePreview();
        NavigationUtils.openImagePreview(getContext(),imageUrl);
    }

    private void onDanmuClick(String uid) {
        UserNavigator.openPersonal(getContext(),uid);
    }

    public void setImage(String imagePath, String region_point) {
        String imageUrl = UrlConfig.toAbsoluteUrl(imagePath);
        binding.taskImage.loadImageUrl(imageUrl,region_point);
        // The click passes the original imagePath, not the absolute URL loaded above.
        binding.taskImage.setOnClickListener(v -> onImageClick(imagePath,v));
        binding.taskImage.requestLayout();
    }

    public void clearImageCache() {
        binding.taskImage.clearCache();
    }

    public void refreshImage() {
        binding.taskImage.refreshImage();
    }

    public void setRectCallback(PointImageView.RectCallback rectCallback) {
        binding.taskImage.setRectCallback(rectCallback);
    }

    /**
     * Bounds of the visible part of the inner image in global screen coordinates; a new Rect is
     * built on each call.
     */
    public Rect getImageReact() {
        Rect imageRect = new Rect();
        binding.taskImage.imageView.getGlobalVisibleRect(imageRect);
        return imageRect;
    }

    public void setBarrageView(List<TaskBarrageInfoEntity> barrageBeans) {
        // 忽略设置弹幕时的异常
        try {
            binding.barrageView.setDanmuList(barrageBeans);
            binding.barrageView.setOnDanmuClickListener(uid -> onDanmuClick(uid));
            binding.barrageView.startDanmu();
        }catch (Exception ignored){}


    }
}
