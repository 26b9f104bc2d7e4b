package com.daldelix.littlebee.map.view.widget;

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

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.AppCatch;

/**
 * 采集地图的新手引导：半透明蒙层，留出颜色说明与附近两个按钮（屏幕坐标，由页面量好填入）；
 * 点按蒙层即关闭，并记下已看过。
 */
public class TileGlidView extends FrameLayout {
    public final Rect topButtonLocation = new Rect();
    public final Rect bottomButtonLocation = new Rect();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius = DensityUtils.dp2px(8);

    public TileGlidView(Context context) {
        this(context, null);
    }

    public TileGlidView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dimPaint.setColor(ContextCompat.getColor(context, R.color.trans_helf));
        setOnClickListener(v -> {
            setVisibility(GONE);
            AppCatch.setTileGuide();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (Rect rect : new Rect[]{topButtonLocation, bottomButtonLocation}) {
            if (!rect.isEmpty()) {
                RectF hole = new RectF(rect);
                hole.offset(-origin[0], -origin[1]);
                path.addRoundRect(hole, radius, radius, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, dimPaint);
    }
}
