package com.daldelix.littlebee.app.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round button that draws a play triangle or two pause bars; a tap switches the icon and tells
 * the listener.
 */
public class PlayPauseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean playing;
    private PlayPauseListener listener;

    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        this.listener = listener;
    }

    public void showPlayIcon() {
        playing = false;
        invalidate();
    }

    public void showPauseIcon() {
        playing = true;
        invalidate();
    }

    private void toggle() {
        if (playing) {
            showPlayIcon();
            if (listener != null) listener.onPause();
        } else {
            showPauseIcon();
            if (listener != null) listener.onPlay();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        paint.setColor(0x88000000);
        canvas.drawCircle(w / 2f, h / 2f, r, paint);
        paint.setColor(0xFFFFFFFF);
        float s = r / 2f;
        if (playing) {
            canvas.drawRect(w / 2f - s, h / 2f - s, w / 2f - s / 3f, h / 2f + s, paint);
            canvas.drawRect(w / 2f + s / 3f, h / 2f - s, w / 2f + s, h / 2f + s, paint);
        } else {
            path.reset();
            path.moveTo(w / 2f - s / 2f, h / 2f - s);
            path.lineTo(w / 2f + s, h / 2f);
            path.lineTo(w / 2f - s / 2f, h / 2f + s);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
