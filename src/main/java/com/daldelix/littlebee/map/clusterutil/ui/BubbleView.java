/*
 * Renders a bubble marker into a Bitmap. The constructor inflates the text_bubble layout, whose
 * first child is a RotationLayout holding the view with id text. The style, background, padding
 * and content setters change that view tree. render measures it, lays it out and draws it onto a
 * transparent bitmap turned in 90-degree steps. getAnchorU and getAnchorV report the anchor
 * adjusted for the same turn.
 */
package com.daldelix.littlebee.map.clusterutil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldelix.littlebee.R;

public class BubbleView {

  private final Context context;
  private TextView textView;
  private RotationLayout rotationLayout;
  private ViewGroup bubbleLayout;

  public static final int STYLE_NONE = 1;
  public static final int STYLE_WHITE = 2;
  public static final int STYLE_RED = 3;
  public static final int STYLE_BLUE = 4;
  public static final int STYLE_GREEN = 5;
  public static final int STYLE_PURPLE = 6;
  public static final int STYLE_ORANGE = 7;

  /**
   * The default anchor (0.5, 1.0) is the bottom centre before rotation.
   */
  private float anchorU = 0.5F;

  private float anchorV = 1.0F;

  private int rotation;
  private View contentView;

  public BubbleView(Context context) {
    this.context = context;

    bubbleLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.text_bubble, null);
    rotationLayout = (RotationLayout) bubbleLayout.getChildAt(0);
    textView = rotationLayout.findViewById(R.id.text);
    contentView = textView;
    // This runs after textView is bound, so the dark text appearance for STYLE_NONE reaches it;
    // the background becomes white.
    setStyleTheme(STYLE_NONE);
  }

  /**
   * Swaps and mirrors the anchor fractions for the quarter turn. With the default (0.5, 1) at
   * rotation 1, getAnchorU gives 1 - 1 = 0 and getAnchorV gives 1 - 0.5 = 0.5.
   */
  private float rotatedAnchor(float u, float v) {
    switch (rotation) {
      case 0: // 0°
        return u;
      case 1: // 90°
        return 1f - v;
      case 2: // 180°
        return 1f - u;
      case 3: // 270°
        return v;
      default:
        throw new IllegalStateException();
    }
  }

  public Bitmap render() {
    int measureSpec =
        View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    // UNSPECIFIED lets the layout take its natural size before it is laid out at the origin.
    bubbleLayout.measure(measureSpec, measureSpec);

    int measuredWidth = bubbleLayout.getMeasuredWidth();
    int measuredHeight = bubbleLayout.getMeasuredHeight();

    bubbleLayout.layout(0, 0, measuredWidth, measuredHeight);

     // For 90 and 270 degrees the bitmap swaps width and height, so the turned bubble fits.
     int width = (rotation == 1 || rotation == 3) ? bubbleLayout.getMeasuredHeight() : bubbleLayout.getMeasuredWidth();
     int height = (rotation == 1 || rotation == 3) ? bubbleLayout.getMeasuredWidth() : bubbleLayout.getMeasuredHeight();

    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.TRANSPARENT);
    Canvas canvas = new Canvas(bitmap);

    switch (rotation) {
      case 0:
        break;
      case 1:
        canvas.translate(width, 0f);
        canvas.rotate(90f);
        break;
      case 2:
        canvas.rotate(180f, width / 2, height / 2);
        break;
      case 3:
        canvas.translate(0f, height);
        canvas.rotate(270f);
        break;
    }

    bubbleLayout.draw(canvas);

    return bitmap;
  }

  /**
   * Appends the suffix wifi to the given text and renders. When the content has no TextView with
   * id text, the text is dropped.
   */
  public Bitmap renderText(String coin) {
    if (textView != null) {
      textView.setText(coin+"wifi");
    }
    return render();
  }

  public void setBubbleBackground(Drawable bubbleDrawable) {
    bubbleLayout.setBackgroundDrawable(bubbleDrawable);
    if (bubbleDrawable != null) {
      Rect rect = new Rect();
      // Copies the drawable's own padding so the content sits inside its insets; a null drawable
      // resets the padding to zero.
      bubbleDrawable.getPadding(rect);
      bubbleLayout.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    } else {
      bubbleLayout.setPadding(0, 0, 0, 0);
    }
  }

  public void setContentView(View contentView) {
    rotationLayout.removeAllViews();
    rotationLayout.addView(contentView);
    this.contentView = contentView;
    View textView = rotationLayout.findViewById(R.id.text);
    // Rebinds textView to a TextView with id text inside the new content, or to null so that later
    // text calls are skipped.
    this.textView = textView instanceof TextView ? (TextView) textView : null;
  }

  public void applyTextAppearance(Context context, int resId) {
    if (textView != null) {
      textView.setTextAppearance(context, resId);
    }
  }

  private static int colorForStyle(int style) {
    switch (style) {
      case STYLE_WHITE:
        return Color.WHITE;
      case STYLE_RED:
        return 0xFFCC0000;
      case STYLE_BLUE:
        return 0xFF0099CC;
      case STYLE_GREEN:
        return 0xFF669900;
      case STYLE_PURPLE:
        return 0xFF9933CC;
      case STYLE_ORANGE:
        return 0xFFFF8800;
    }
    // STYLE_NONE and unknown styles fall back to white.
    return Color.WHITE;
  }

  private static int textAppearanceForStyle(int style) {
    switch (style) {
      case STYLE_RED:
      case STYLE_BLUE:
      case STYLE_GREEN:
      case STYLE_PURPLE:
      case STYLE_ORANGE:
        return R.style.Bubble_TextAppearance_Light;
      default:
        return R.style.Bubble_TextAppearance_Dark;
    }
  }

  public float getAnchorU() {
    return rotatedAnchor(anchorU, anchorV);
  }

  public float getAnchorV() {
    return rotatedAnchor(anchorV, anchorU);
  }

  public void setContentPadding(int left, int top, int right, int bottom) {
    contentView.setPadding(left, top, right, bottom);
  }

  public void setContentRotation(int degrees) {
    rotationLayout.setViewRotation(degrees);
  }

  public void setRotationDegrees(int degrees) {
    // Normalises the angle to 0..3 quarter turns, rounding down: 450 gives 1, -90 gives 3 and 45
    // gives 0. Values below -360 give a negative index, which makes the anchor getters throw.
    rotation = ((degrees + 360) % 360 / 90);
  }

  public void setStyleTheme(int style) {
    bubbleLayout.setBackgroundColor(colorForStyle(style));
    applyTextAppearance(context, textAppearanceForStyle(style));
  }

  /**
   * Takes a style resource id directly, not a STYLE_ constant.
   */
  public void setTextStyle(int style) {
    applyTextAppearance(context, style);
  }
}
