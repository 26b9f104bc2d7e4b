/*
 * Hosts one task body that is either a web page or an image, switching between a BodyWebView and a
 * BodyImageView stacked in the same container. setItem picks the child by task type and loads it,
 * and refresh reloads whichever applies. When the image reports its rectangle, two timed updates
 * position an environment view and a disputed tag relative to the image's screen bounds. The item
 * field set by setItem is shared state for refresh and these timed updates.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rxjava.rxlife.RxLife;
import com.daldelix.littlebee.app.view.PointImageView;
import com.daldelix.littlebee.beetask.model.TaskType;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.beetask.model.entity.TaskBarrageInfoEntity;
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel;

import app.binding.TaskBodyViewBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BodyParentView extends ConstraintLayout {

    private TaskBodyViewBinding binding;
    private BodyWebView webView;
    private BodyImageView imageView;

    private BeeTaskViewModel viewModel;

    private FindItemBean item;

    public BodyParentView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = TaskBodyViewBinding.inflate(LayoutInflater.from(getContext()),this);

        imageView = new BodyImageView(getContext());
        imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        webView = new BodyWebView(getContext());
        webView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The image view is added last, so it draws above the web view when both sit in the
        // container.
        binding.bodyView.addView(webView);
        binding.bodyView.addView(imageView);

        // Every rect change from the image view drives onRectChanged.
        imageView.setRectCallback(rectCallback);

        // Requires an AppCompatActivity context; the ViewModel is activity-scoped.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        viewModel = viewModelProvider.get(BeeTaskViewModel.class);
    }

    public BodyParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BodyParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Barrages are applied only while the image child is showing, so for web tasks the list is
     * dropped.
     */
    public void setBarrages(List<TaskBarrageInfoEntity> barrageBeans) {
        if (imageView != null && imageView.getVisibility() == VISIBLE) {
            imageView.setBarrageView(barrageBeans);
        }
    }

    public void setItem(FindItemBean item) {

        this.item = item;
        // A null item is stored but nothing is shown or changed, and later refresh and timed
        // updates return early.
        if (item == null) return;


        // Task types other than web, image and media leave both children as they were.
        switch (item.getTask_type()) {
            case TaskType.TASK_WEB: {
                webView.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);

                webView.setUserVisibleHint(true);
                webView.loadPage(item.getTask_address(),item.getDomain_info(),item.getTask_ua());
            }break;
            case TaskType.TASK_IMAGE:
            case TaskType.TASK_MEDIA: {
                webView.setVisibility(GONE);
                // Pausing the hidden web view stops its page and timers while the image is shown.
                webView.setUserVisibleHint(false);

                imageView.setVisibility(VISIBLE);
                imageView.setImage(item.getTask_icon(),item.getRegion_point());
            }break;
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        webView.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Web tasks reload the full page from the stored address; image and media tasks ask the image
     * view to refresh in place.
     */
    public void refresh() {

        if (item == null) {
            return;
        }

        switch (item.getTask_type()) {
            case TaskType.TASK_WEB: {
                webView.loadPage(item.getTask_address(),item.getDomain_info(),item.getTask_ua());
            }break;
            case TaskType.TASK_IMAGE:
            case TaskType.TASK_MEDIA: {
                imageView.refreshImage();
            }break;
        }

    }

    private PointImageView.RectCallback rectCallback = rect -> onRectChanged(rect);

    private void onRectChanged(Rect chinkRect) {
        //显示环境
        scheduleEnvironmentUpdate(chinkRect);
        //显示缺标标识
        scheduleDisputedUpdate(chinkRect);
    }

    private void scheduleEnvironmentUpdate(Rect chinkRect) {
        if (item == null || item.getEnvironment() == null) return;

        // Waits 100 ms, then runs on the main thread; RxLife ties the subscription to this view so
        // it is dropped when the view goes away.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(t -> updateEnvironmentLayout(chinkRect, t),
                        error -> onEnvironmentError(error));
    }

    private void updateEnvironmentLayout(Rect chinkRect, Long t) throws Exception {
        ConstraintLayout.LayoutParams evParams = (ConstraintLayout.LayoutParams) binding.evViewTask.getLayoutParams();
        // Example: image top at 300 px on screen and this view's top at 120 gives a 180 px top
        // margin; abs keeps the margin non-negative.
        evParams.topMargin = Math.abs((imageView.getImageReact().top-getTop()));
        // The left edge follows the rect from the image callback.
        evParams.leftMargin = chinkRect.left;

        binding.evViewTask.setEntity(item.getEnvironment());
        binding.evViewTask.setLayoutParams(evParams);

        // Reports each display to the repository together with where the task came from.
        viewModel.repository.onEnvironmentShown(viewModel.getTaskFrom());
    }

    private static void onEnvironmentError(Throwable error) throws Exception {
        // 忽略定时任务错误
    }

    private void scheduleDisputedUpdate(Rect chinkRect) {
        if (item == null) return;

        // Read now, so the timer uses the flag of the item that was current when the rect arrived.
        final boolean isVisible = item.isCreated_by_disputed();

        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(ignored -> updateDisputedLayout(isVisible, chinkRect, ignored),
                        error -> onDisputedError(error));
    }

    private void updateDisputedLayout(boolean visible, Rect chinkRect, Long ignored) throws Exception {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvDisputTag.getLayoutParams();
        int imgBottom = imageView.getImageReact().bottom;

        if (visible) {
            // Anchors the tag to the image's lower right corner; e.g. view bottom 1000 and image
            // bottom 850 give a 150 px bottom margin.
            params.bottomMargin = getBottom() - imgBottom;
            params.rightMargin = getRight() - chinkRect.right;
            binding.tvDisputTag.requestLayout();
            binding.tvDisputTag.setVisibility(VISIBLE);
        } else {
            binding.tvDisputTag.setVisibility(GONE);
        }
    }

    private static void onDisputedError(Throwable error) throws Exception {
        // 忽略定时任务错误
    }

    public Rect getImageRect() {
        return imageView == null ? null : imageView.getImageReact();
    }
}
