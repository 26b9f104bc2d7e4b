package com.daldelix.littlebee.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.home.model.entity.GideLocation;
import com.daldelix.littlebee.home.mvm.viewmodel.PhotoAdViewModel;

/**
 * 拍照页的新手引导：PhotoAdViewModel.guideLiveData 要求显示时，盖一层半透明蒙层，
 * 留出标题、拍照区、地点列表和地图；点按蒙层即看过引导（showGuide 记下并发出隐藏）。
 */
public class HomeExampleNavigationView extends FrameLayout {
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius = DensityUtils.dp2px(6);
    private GideLocation guide;

    public HomeExampleNavigationView(Context context) {
        this(context, null);
    }

    public HomeExampleNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setVisibility(GONE);
        dimPaint.setColor(ContextCompat.getColor(context, R.color.trans_helf));
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            PhotoAdViewModel viewModel = new ViewModelProvider(activity).get(PhotoAdViewModel.class);
            viewModel.guideLiveData.observe(activity, this::showGuide);
            setOnClickListener(v -> viewModel.showGuide());
        }
    }

    /**
     * isShow 为 false 时隐藏；否则按各区域（屏幕坐标）留出高亮
     */
    public void showGuide(GideLocation guide) {
        this.guide = guide;
        setVisibility(guide != null && guide.isShow() ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (guide == null || !guide.isShow()) {
            return;
        }
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (Rect rect : new Rect[]{guide.getTitleRect(), guide.getPhotoIcon(), guide.getBtnList(), guide.getMap()}) {
            if (rect != null && !rect.isEmpty()) {
                RectF hole = new RectF(rect);
                hole.offset(-origin[0], -origin[1]);
                path.addRoundRect(hole, radius, radius, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, dimPaint);
    }
}
