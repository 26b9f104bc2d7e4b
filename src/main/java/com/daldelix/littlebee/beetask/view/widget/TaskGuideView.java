/*
 * A full-screen guide overlay that dims the screen around a highlighted area and places a header
 * image, caption images and arrow images pointing at target rectangles. setMode picks the images
 * and removes the children its mode does not use. setImageRect and setRects store the targets and
 * request a new layout, and onLayout positions each child by hand from measured sizes and those
 * rectangles. Mode 1 points arrows at the first two target rects; any other mode points a large
 * arrow at imageRect and a normal one at the first target rect. Touches inside imageRect fall
 * through, and all others stop here.
 */
package com.daldelix.littlebee.beetask.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.daldelix.littlebee.R;

import java.util.List;

public class TaskGuideView extends ViewGroup {

    private ImageView headerImage;
    private ImageView firstGuideImage;
    private ImageView firstArrowImage;
    private ImageView secondArrowImage;
    private ImageView secondGuideImage;
    private ImageView thirdArrowImage;
    private ImageView thirdGuideImage;

    private Rect imageRect;
    private TaskGuideBackbroundView backgroundView;
    private List<Rect> rects;
    /**
     * A value of 1 selects the first branch of onLayout; any other value, including the default 0,
     * selects the second.
     */
    private int mode;
    /**
     * Arrow sizes in pixels, set only by setMode; both are zero until it runs.
     */
    float arrowWidth;
    float arrowHeight;


    public TaskGuideView(Context context) {
        super(context);
        initViews();
    }


    /**
     * Call this once, before layout: removed children are never added back, so a later switch to
     * the other mode would lack them.
     */
    public void setMode(int mode) {
        this.mode = mode;
        arrowWidth = DensityUtils.dp2px(40);
        arrowHeight = DensityUtils.dp2px(40);
        if (mode == 1) {
            removeView(firstArrowImage);
            firstGuideImage.setImageResource(R.mipmap.ic_task_gide_one);
            secondGuideImage.setImageResource(R.mipmap.ic_task_gide_two);
            thirdGuideImage.setImageResource(R.mipmap.ic_task_gide_the);
            secondArrowImage.setImageResource(R.mipmap.ic_task_gide_arrow);
            thirdArrowImage.setImageResource(R.mipmap.ic_task_gide_arrow);
        } else {
            firstArrowImage.setImageResource(R.mipmap.ic_task_guide_media_arraw);
            firstGuideImage.setImageResource(R.mipmap.ic_task_guide_media_one);
            secondGuideImage.setImageResource(R.mipmap.ic_task_guide_media_two);
            secondArrowImage.setImageResource(R.mipmap.ic_task_guide_media_arraw);
            // This mode has only two captions and two arrows, so the third pair is removed.
            removeView(thirdArrowImage);
            removeView(thirdGuideImage);
        }


    }

    public void initViews() {
        // This one params object is shared by the header and all three caption images.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerImage = new ImageView(getContext());
        headerImage.setImageResource(R.mipmap.ic_task_gide_xs);
        headerImage.setLayoutParams(layoutParams);
        firstGuideImage = new ImageView(getContext());
        firstGuideImage.setLayoutParams(layoutParams);
        secondGuideImage = new ImageView(getContext());
        secondGuideImage.setLayoutParams(layoutParams);
        thirdGuideImage = new ImageView(getContext());
        thirdGuideImage.setLayoutParams(layoutParams);

        firstArrowImage = new ImageView(getContext());
        thirdArrowImage = new ImageView(getContext());
        secondArrowImage = new ImageView(getContext());

        backgroundView = new TaskGuideBackbroundView(getContext());
        firstArrowImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Added first, so it is drawn beneath every other child. The second and third arrows get
        // no params in initViews; addView gives them default wrap-content params, which onLayout
        // later resizes.
        addView(backgroundView);
        addView(thirdGuideImage);
        addView(secondArrowImage);
        addView(firstArrowImage);
        addView(thirdArrowImage);
        addView(headerImage);
        addView(firstGuideImage);
        addView(secondGuideImage);

    }

    /**
     * Returning false for a touch strictly inside imageRect declines the gesture, so the parent
     * can offer it to siblings below. Touches on the edges, and every touch when imageRect is
     * null, are consumed and never reach the children. For a rect (100, 200, 300, 400), a down at
     * (150, 250) passes through, while one at (100, 250) is consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        //点击高亮区域时不拦截事件
        if (imageRect != null) {
            if (x > imageRect.left && x < imageRect.right && y > imageRect.top && y < imageRect.bottom) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any exception is printed and the rest of the pass is skipped, leaving later children
        // where they were.
        try {
            int width = r - l;
            int centerX = width / 2;
            backgroundView.layout(l, t, r, b);
            if (imageRect != null) {
                backgroundView.setImageRect(imageRect);
                backgroundView.invalidate();
            }

            if (mode == 1) {

                int left, top, right, bottom;

                // The header sits 15dp in from the left and 15dp below the status bar; the first
                // caption is centered horizontally, 15dp under the header.
                left = DensityUtils.dp2px(15);
                top = StatusBarUtils.getStatusBarHeight(getContext()) + DensityUtils.dp2px(15);
                right = left + headerImage.getMeasuredWidth();
                bottom = top + headerImage.getMeasuredHeight();
                headerImage.layout(left, top, right, bottom);

                left = centerX - firstGuideImage.getMeasuredWidth() / 2;
                top = headerImage.getBottom() + DensityUtils.dp2px(15);
                right = left + firstGuideImage.getMeasuredWidth();
                bottom = top + firstGuideImage.getMeasuredHeight();

                firstGuideImage.layout(left, top, right, bottom);
                // Needs at least two rects; otherwise the second and third arrows and captions are
                // not laid out.
                if (rects != null && rects.size() > 1) {
                    //指向rects第二项的箭头
                    Rect rect1 = rects.get(1);
                    // center is half the rect's width, so the arrow and caption are centered over
                    // the rect. With rect (100, 500, 300, 560), a 120-px arrow and a 9-px gap,
                    // aLeft = 100 + (100 - 60) = 140, aBottom = 491 and aTop = 371. A 200-by-90
                    // caption then gets left 100 and top 281.
                    int center = (rect1.right - rect1.left) / 2;

                    LayoutParams arrowLp = secondArrowImage.getLayoutParams();
                    arrowLp.width = (int) arrowWidth;
                    arrowLp.height = (int) arrowHeight;
                    int aLeft = rect1.left + (int) (center - arrowWidth / 2);
                    int aBottom = rect1.top - DensityUtils.dp2px(3);
                    int aTop = (int) (aBottom - arrowHeight);
                    secondArrowImage.layout(aLeft, aTop, (int) (aLeft + arrowWidth), aBottom);
                    //文案
                    left = rect1.left + (center - secondGuideImage.getMeasuredWidth() / 2);
                    top = aTop - secondGuideImage.getMeasuredHeight();
                    right = left + secondGuideImage.getMeasuredWidth();
                    bottom = top + secondGuideImage.getMeasuredHeight();
                    secondGuideImage.layout(left, top, right, bottom);

                    //指向rects第一项的箭头
                    rect1 = rects.get(0);
                    center = (rect1.right - rect1.left) / 2;
                    ViewGroup.LayoutParams arrowLp2 = thirdArrowImage.getLayoutParams();
                    arrowLp2.width = (int) arrowWidth;
                    arrowLp2.height = (int) arrowHeight;
                    aLeft = rect1.left + (int) (center - arrowWidth / 2);
                    aBottom = rect1.top - DensityUtils.dp2px(3);
                    aTop = (int) (aBottom - arrowHeight);
                    thirdArrowImage.layout(aLeft, aTop, (int) (aLeft + arrowWidth), aBottom);
                    //文案
                    left = rect1.left + (center - thirdGuideImage.getMeasuredWidth() / 2);
                    top = aTop - thirdGuideImage.getMeasuredHeight();
                    right = left + thirdGuideImage.getMeasuredWidth();
                    bottom = top + thirdGuideImage.getMeasuredHeight();
                    thirdGuideImage.layout(left, top, right, bottom);

                }

            } else {
                int left, top, right, bottom;
                int width1 = headerImage.getMeasuredWidth();
                top = StatusBarUtils.getStatusBarHeight(getContext());
                left = centerX - width1 / 2;
                right = left + width1;
                bottom = top + headerImage.getMeasuredHeight();

                headerImage.layout(left, top, right, bottom);

                // This branch also reads imageRect, so it must be set along with the rects; if it
                // is not, the NullPointerException is caught below and nothing else is placed.
                if (rects != null && rects.size() > 0) {
                    int arradius = DensityUtils.dp2px(15);
                    LayoutParams arrowLp = firstArrowImage.getLayoutParams();
                    // The image arrow is twice the normal arrow size, with its top-left corner at
                    // imageRect's left edge, 15dp above its top.
                    arrowLp.width = (int) (arrowWidth * 2);
                    arrowLp.height = (int) (arrowHeight * 2);

                    left = imageRect.left;
                    top = imageRect.top - DensityUtils.dp2px(15);
                    right = left + arrowLp.width;
                    bottom = top + arrowLp.height;
                    firstArrowImage.layout(left, top, right, bottom);


                    //文案
                    left = arradius;
                    top = top - firstGuideImage.getMeasuredHeight();
                    right = left + firstGuideImage.getMeasuredWidth();
                    bottom = top + firstGuideImage.getMeasuredHeight();
                    firstGuideImage.layout(left, top, right, bottom);


                    //指向rects第一项的箭头
                    Rect rect = rects.get(0);
                    LayoutParams arrowLp2 = secondArrowImage.getLayoutParams();
                    arrowLp2.width = (int) arrowWidth;
                    arrowLp2.height = (int) arrowHeight;
                    // Centered over the first target rect, with its bottom 3dp above the rect's
                    // top.
                    left = rect.left + (int) ((rect.right - rect.left) / 2 - arrowWidth / 2);
                    bottom = rect.top - DensityUtils.dp2px(3);
                    top = (int) (bottom - arrowHeight);
                    right = (int) (left + arrowWidth);
                    secondArrowImage.layout(left, top, right, bottom);


                    left = arradius;
                    // The caption's bottom is one caption height above the arrow's top, leaving a
                    // gap of that height. For example, an arrow top of 371 and a caption height of
                    // 90 give bottom 281 and top 191.
                    bottom = top - secondGuideImage.getMeasuredHeight();
                    top = bottom - secondGuideImage.getMeasuredHeight();
                    right = left + secondGuideImage.getMeasuredWidth();
                    secondGuideImage.layout(left, top, right, bottom);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so onLayout can read their measured sizes; this view takes
        // its own size from the specs through super.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setImageRect(Rect rect) {
        this.imageRect = rect;
        // The new layout pass makes onLayout hand the rect to the background and reposition the
        // arrows.
        requestLayout();
    }

    /**
     * Stores the list as given; onLayout reads index 0 and, in mode 1, index 1 as the targets.
     */
    public void setRects(List<Rect> topRect) {
        this.rects = topRect;
        requestLayout();


    }

    public TaskGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


}
