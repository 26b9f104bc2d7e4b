package com.daldelix.littlebee.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.beetask.model.entity.TaskBarrageInfoEntity;
import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.BarrageViewBinding;

/**
 * Area over the task picture where the other users' tags fly by; the items are its children.
 * Each item shows the user's avatar and tag, runs from the right edge to the left one in one of
 * three rows, and reports the user's id when tapped.
 */
public class BarrageView extends FrameLayout {

    public interface OnDanmuClickListener {
        void onDanmuClick(String userId);
    }

    private static final int ROWS = 3;
    private static final long DURATION = 6000, GAP = 1200;

    private final List<TaskBarrageInfoEntity> danmuList = new ArrayList<>();
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private OnDanmuClickListener listener;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDanmuList(List<TaskBarrageInfoEntity> list) {
        danmuList.clear();
        if (list != null) {
            danmuList.addAll(list);
        }
    }

    public void setOnDanmuClickListener(OnDanmuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items on screen with one per entry of the list and starts them moving.
     */
    public void startDanmu() {
        stopDanmu();
        int rowHeight = DensityUtils.dp2px(36);
        for (int i = 0; i < danmuList.size(); i++) {
            TaskBarrageInfoEntity entity = danmuList.get(i);
            BarrageViewBinding item = BarrageViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
            item.tvUserNameBarrage.setText(entity.getInformation());
            ImageLoader.builder().targetView(this).imageView(item.ivUserIconBarrage)
                    .placeholder(R.mipmap.app_icon).setErrorResId(R.mipmap.app_icon).build()
                    .loadIntoView(UrlConfig.toAbsoluteUrl(entity.getUser_avatar()));
            String userId = entity.getUser_id();
            item.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDanmuClick(userId);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = (i % ROWS) * rowHeight;
            addView(item.getRoot(), params);

            float start = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            ObjectAnimator animator = ObjectAnimator.ofFloat(item.getRoot(), "translationX", start, -start);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(DURATION);
            animator.setStartDelay(i * GAP);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            item.getRoot().setTranslationX(start);
            animator.start();
            animators.add(animator);
        }
    }

    public void stopDanmu() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
    }
}
