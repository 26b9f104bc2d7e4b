/*
 * Draws a draggable floating coin button (a round background, a coin icon and a reward label) and
 * plays queued reward notices over it. initViews builds the three children in a fixed order that
 * onLayout relies on and reads the saved position through restorePosition. onTouchEvent moves
 * posX/posY, snaps the coin to a side and saves the spot through AppCatch, or treats a short press
 * as a tap that opens the token screen. setNotice fills a queue, and each finished label animation
 * calls showNextNotice, so notices play one after another.
 */
package com.daldelix.littlebee.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlanex.netrequest.utils.ActivityStackManager;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.user.activity.UserTokenActivity;
import com.daldelix.littlebee.user.utils.UserNavigator;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class FloatCoinsView extends ViewGroup {
    private static final String TAG = "FloatBtnView";
    /**
     * One full turn with the pivot at the icon's centre, replayed by startSpin at the start of
     * each reward animation.
     */
    private final RotateAnimation spinAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
    private ImageView roundBackground;
    private ImageView coinsIcon;
    private TextView rewardText;
    private CoinSoundPlayer coinEffect;

    /**
     * The background is coinSize square, and the icon is coinSize minus iconInset, so it is 40dp
     * minus 10dp, or 30dp.
     */
    int coinSize;//金币图标大小 单位px
    /**
     * Top-left corner of the coin in this view's coordinates; onLayout places all three children
     * from it.
     */
    private int posY, posX;
    /**
     * Set only when ACTION_DOWN lands on the coin; ACTION_MOVE drags only while it is true.
     */
    private boolean pressed = false;
    float downX = 0.0f, downY = 0.0f;
    float midX = 0.0f;
    float textSize = 10.0f;//falote提示信息字体大小
    float iconInset; //前景图标内边距
    /**
     * Notice values waiting to play; created on the first setNotice call, and emptied one item at
     * a time by showNextNotice.
     */
    private Queue<Integer> pendingNotices;

    public FloatCoinsView(Context context) {
        super(context);
        initViews();
    }

    public FloatCoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FloatCoinsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        coinEffect = new CoinSoundPlayer();
        coinSize = DensityUtils.dp2px(40);//图标大小
        roundBackground = new ImageView(getContext());
        roundBackground.setBackgroundResource(R.drawable.icon_round_bg);
        coinsIcon = new ImageView(getContext());
        coinsIcon.setBackgroundResource(R.drawable.icon_coins);
        iconInset = DensityUtils.dp2px(10);
        rewardText = new TextView(getContext());
        LayoutParams p = new LayoutParams(coinSize, coinSize);
        roundBackground.setLayoutParams(p);
        p = new LayoutParams((int) (coinSize - iconInset), (int) (coinSize - iconInset));
        coinsIcon.setLayoutParams(p);
        rewardText.setTextSize(textSize);
        rewardText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        // These params give a 60 by 20 label, but onLayout places the label in the coin's square
        // over the icon.
        p = new LayoutParams((int) ((textSize * 6)), (int) ((textSize * 2)));
        rewardText.setLayoutParams(p);
        rewardText.setGravity(Gravity.CENTER);
        // Must run before the children can be laid out, since onLayout reads posX and posY.
        restorePosition();
        //onsetup
        onSetup();
        // Dividing line for the edge snap in ACTION_UP; a release left of it snaps left.
        midX = DensityUtils.screenWidth / 2;
        // The order of these three calls fixes child indexes 0, 1 and 2 used by onLayout.
        addView(roundBackground);
        addView(coinsIcon);
        addView(rewardText);
    }

    private void onSetup() {

    }

    private void startSpin() {
        spinAnimation.setDuration(1000);
        spinAnimation.setRepeatCount(0);
        spinAnimation.setFillAfter(false);
        coinsIcon.startAnimation(spinAnimation);
    }

    /**
     * testPlay goes straight to CoinSoundPlayer.playCoin; showNextNotice passes true for values of
     * 50 or more.
     */
    private void playRewardAnimation(boolean testPlay) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.1f);
        // The label grows from a tenth to three times its size around its centre while it rises by
        // a tenth of its height, all over 2 seconds.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.1f, 3.0f, 0.1f, 3.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(scaleAnimation);
        set.setDuration(2000);
        set.setRepeatCount(0);
        set.setFillAfter(false);
        rewardText.setVisibility(View.VISIBLE);
        this.requestLayout();
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                coinEffect.playCoin(FloatCoinsView.this.getContext(), testPlay);
                startSpin();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                coinEffect.release();
                rewardText.setVisibility(View.GONE);
                rewardText.clearAnimation();
                // Chains the queue: each finished animation starts the next notice until the queue
                // is empty.
                showNextNotice();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rewardText.startAnimation(set);
    }

    private void showNextNotice() {
        if (pendingNotices == null || pendingNotices.isEmpty())
            return;
        // Takes one value off the queue per call; the next one waits for this animation's end.
        int noticeCount = pendingNotices.poll();
        String content = "";
        // Positive values get a plus sign: 30 shows "+30", while 0 shows "0" and -5 shows "-5".
        if (noticeCount > 0)
            content = String.format("+%s", noticeCount);
        else
            content = String.valueOf(noticeCount);
        rewardText.setText(content);
        playRewardAnimation(noticeCount >= 50);
    }

    public void restorePosition() {
        // A saved value of 0 or less means no position was stored, so the coin falls back to 20dp
        // from the right edge.
        posX = (int) AppCatch.getFloatCenterx();
        if (posX <= 0) {
            posX = DensityUtils.screenWidth - coinSize - DensityUtils.dp2px(20);
        }
        posY = (int) AppCatch.getFloatCentery();
        // A y below 20px also counts as unset and puts the coin four coin sizes above the bottom
        // of the screen.
        if (posY < 20) {
            posY = DensityUtils.screenHeight - coinSize * 4;
        }
    }

    /**
     * Hides the label but leaves any queued notices in the queue.
     */
    public void resetView() {
        if (roundBackground != null) {
            roundBackground.clearAnimation();
            rewardText.setVisibility(View.GONE);
            onSetup();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = this.getChildAt(0);
        child.layout(posX, posY, posX + coinSize, posY + coinSize);
        child = this.getChildAt(1);
        int roundbgSize = (int) (coinSize - iconInset);
        // Centres the smaller icon in the coin: with coinSize 120px and inset 30px the icon is
        // 90px, so it starts 15px right of and below posX/posY.
        int iconX = posX + (coinSize >> 1) - roundbgSize / 2;
        int iconY = posY + (coinSize >> 1) - roundbgSize / 2;
        child.layout(iconX, iconY, iconX + roundbgSize, iconY + roundbgSize);
        child = this.getChildAt(2);
        // The label gets the coin's square, so its scale animation grows out from the coin's
        // centre.
        child.layout(posX, posY, posX + coinSize, posY + coinSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true only for a press on the coin lets this view receive the rest of
                // the gesture; other presses return false.
                if (downX > posX && downX < posX + coinSize) {
                    if (downY > posY && downY < posY + coinSize) {
                        pressed = true;
                        return true;
                    } else
                        pressed = false;
                } else {
                    pressed = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                float px = event.getX();
                float py = event.getY();
                px += 1;
                py += 1;
                if (px >= posX && px < posX + coinSize) {
                    if (py >= posY && py < posY + coinSize) {
                        // A release within one coin size of the press point, on both axes, counts
                        // as a tap, not a drag.
                        if (Math.abs(downX - px) < coinSize && Math.abs(downY - py) < coinSize) {
                            // float userinfo
                            try {
                                Activity act = ActivityStackManager.getInstance().currentActivity();
                                // Skips the navigation when the token screen is already on top.
                                if (!(act instanceof UserTokenActivity))
                                    UserNavigator.openToken(getContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                        // After a drag, only x snaps, to 15dp from the nearer side; y stays where
                        // the finger left it.
                        if (px < midX)
                            posX = DensityUtils.dp2px(15);
                        if (px >= midX)
                            posX = DensityUtils.screenWidth - coinSize - DensityUtils.dp2px(15);
                        requestLayout();
                        // Only the snapped spot is saved; positions passed through during
                        // ACTION_MOVE are not stored.
                        AppCatch.saveFloatPosition(posX, posY);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    px = event.getX();
                    py = event.getY();
                    int statush = StatusBarUtils.getStatusBarHeight(getContext());
                    // Moves are dropped outside a band that keeps the coin 15dp from the right
                    // edge and 40dp plus the status bar height from the top and bottom.
                    if (px >= 0 && px <= DensityUtils.screenWidth - coinSize - DensityUtils.dp2px(15)
                            && py > DensityUtils.dp2px(40) + statush
                            && py < DensityUtils.screenHeight - DensityUtils.dp2px(40) - statush) {
                        // The coin's top-left corner follows the finger, so the later hit test in
                        // ACTION_UP uses this new corner.
                        posX = (int) px;
                        posY = (int) py;
                        requestLayout();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 显示1个或多个提示{@link FloatCoinsView}
     */
    public void setNotice(int... values) {
        // For setNotice(10, 60), both values are queued; 10 plays first with testPlay false, then
        // 60 with testPlay true.
        if (values != null) {
            if (pendingNotices == null) {
                pendingNotices = new LinkedBlockingQueue<>();
            }
            for (int i : values) {
                pendingNotices.add(i);
            }
        }
        Animation running = rewardText.getAnimation();
        // While a label animation is visibly running, its end callback will reach the new items,
        // so starting here would overlap it.
        if (running != null && !running.hasEnded() && rewardText.getVisibility() == View.VISIBLE)
            return;
        showNextNotice();
    }
}
