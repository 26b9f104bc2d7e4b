/*
 * Full-screen dialog saying another user already occupies this spot. It shows that user's name,
 * avatar and remaining minutes, and calls an OnTimeoutListener once a minute has passed.
 * setExclusiveUser fills the views and starts a one-shot 60-second timer. When the timer fires on
 * the main thread, onTimeout runs only if the dialog is still showing. Tapping the confirm text
 * dismisses the dialog, and tapping the avatar opens the occupying user's personal page with the
 * stored id.
 */
package com.daldelix.littlebee.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.home.model.entity.Exclusive;
import com.daldelix.littlebee.user.utils.UserNavigator;

import app.binding.ExpireDialogBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ExclusiveUserDialog extends BaseMvvmDialog<ExpireDialogBinding> {

    private OnTimeoutListener listener;

    private String userName;

    private int remainingMinutes;

    private String userId;

    /**
     * The first %s receives the user name and the second the remaining minutes. The font tag is
     * rendered by the fromHtml call, so the minutes part is shown in red.
     */
    private final String messageTemplate = "蜂友%s，正在这里快乐地采集，先来先得( <font color='red'>剩余占据时间%s分钟</font> )。走远一点寻找自己的位置吧！";

    public interface OnTimeoutListener{
        void onTimeout();
    }

    public ExclusiveUserDialog(@NonNull Context context, OnTimeoutListener listener) {
        super(context, R.style.Bee_Dialog_Half);
        this.listener = listener;
        setCanceledOnTouchOutside(true);
        // requireNonNull makes construction throw NullPointerException if the dialog has no
        // window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.dialogSacleAnim);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ExpireDialogBinding createBinding() {
        return ExpireDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.confirmText.setOnClickListener(v -> onDismissClick(v));
        binding.userIcon.setOnClickListener(v -> onAvatarClick(v));
    }

    public void setExclusiveUser(Exclusive user) {
        // A null user or an empty occupant id leaves every view and field unchanged and starts no
        // timer.
        if (user != null && ZeroPadUtils.isNotEmpty(user.getExclusive_user_id())) {
            userName = user.getExclusive_user_name();
            binding.userNameText.setText(userName);
            ImageLoader.builder()
                    .loadResource(R.mipmap.app_icon)
                    .into(binding.userIcon)
                    .placeholder(binding.userIcon)
                    .build()
                    .loadIntoView(UrlConfig.toAbsoluteUrl(user.getExclusive_user_avatar()));
            this.remainingMinutes = user.getExpireTime();
            this.userName = user.getExclusive_user_name();
            this.userId = user.getExclusive_user_id();
            String message = String.format(messageTemplate, userName,remainingMinutes);
            binding.messageText.setText(ZeroPadUtils.fromHtml(message));
            // Each accepted call starts a fresh timer, so two calls lead to two onTimeout checks.
            startCountdown();
        }
    }

    private void onDismissClick(View v) {
        dismiss();
    }


    private void onAvatarClick(View v) {
        // userId is whatever the last accepted setExclusiveUser call stored.
        UserNavigator.openPersonal(v.getContext(), userId);
    }

    private void startCountdown() {
        // Emits once after 60 seconds and does not repeat, so the minutes shown in the message are
        // not counted down.
        Observable.timer(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        this::onTimerTick,
                        ExclusiveUserDialog::printError
                );
    }

    private void onTimerTick(Long tick) throws Exception {
        // Skipped when the dialog was dismissed before the minute elapsed, so a closed dialog
        // reports no timeout.
        if (isShowing() && listener != null) {
            listener.onTimeout();
        }
    }

    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }

}
