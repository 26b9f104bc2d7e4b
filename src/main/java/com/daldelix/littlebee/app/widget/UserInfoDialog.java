/*
 * Dialog with two layouts, chosen by the cancelable flag. The actionable variant has a clickable
 * user row and a location line; in the image variant, tapping the avatar opens the user's personal
 * page. createBinding inflates the chosen layout, and initView looks up the views by id, wires the
 * clicks and installs a back-key filter. The setters then write into those views, so they must be
 * called after initView. Confirm, cancel and user-row taps call their DebouncedClickListener when
 * one is set and always dismiss; avatar taps in the image variant navigate without dismissing.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.DebouncedClickListener;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.user.utils.UserNavigator;

import app.binding.DialogUserImageBinding;
import app.binding.DialogUserWechatBinding;

import java.util.Objects;

public class UserInfoDialog extends BaseMvvmDialog<ViewBinding> {
    private ImageView avatarView;
    private TextView nameView;
    private TextView contentView;
    private TextView confirmView;
    /**
     * Public and false by default, so back presses are consumed until setDismissible(true).
     * Assigning it directly changes back-key handling but not touch-outside cancelling.
     */
    public boolean dismissible = false;
    private TextView cancelView;
    public DebouncedClickListener cancelListener;
    private TextView titleView;
    private TextView locationView;
    /**
     * Set by setUserName and read by onUserClick; it stays null until setUserName runs.
     */
    private String userId;
    private ConstraintLayout userLayout;
    public DebouncedClickListener confirmListener;
    public DebouncedClickListener userClickListener;

    /**
     * @param cancelable 为 true 时为可操作弹窗，否则为图片弹窗
     */
    public UserInfoDialog(@NonNull Context context, int themeResId, boolean cancelable) {
        super(context, themeResId, cancelable);
    }

    private void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onValidClick(view);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onValidClick(view);
        }
        dismiss();
    }

    /**
     * Consuming the back key-down blocks dismissal while dismissible is false. Key-up and other
     * keys are not consumed.
     */
    private boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return !dismissible;
        }
        return false;
    }


    public void loadAvatar(String avatar) {
        // UrlConfig turns the avatar path into an absolute URL, and the app icon shows as a
        // placeholder until the image loads.
        ImageLoader.builder()
                .placeholder(R.mipmap.app_icon)
                .imageView(avatarView)
                .targetView(avatarView)
                .build()
                .load(UrlConfig.toAbsoluteUrl(avatar));
    }

    public void setUserName(String name, String userId) {
        nameView.setText(name);
        this.userId = userId;
    }

    @Override
    protected void initView() {

        // Views are found with findViewById because binding is typed as the base ViewBinding.
        // These ids are looked up in whichever layout was inflated.
        titleView = binding.getRoot().findViewById(R.id.tvDialogTitle);
        avatarView = binding.getRoot().findViewById(R.id.ivUserHeader);
        nameView = binding.getRoot().findViewById(R.id.tvUserName);
        contentView = binding.getRoot().findViewById(R.id.tvContent);


        confirmView = binding.getRoot().findViewById(R.id.tvConfirm);
        cancelView = binding.getRoot().findViewById(R.id.tvCancel);
        if (cancelable) {
            // These views are looked up only in the actionable layout, so userLayout and
            // locationView stay null in the image variant; setLocation checks for that.
            userLayout = binding.getRoot().findViewById(R.id.llUser);
            locationView = binding.getRoot().findViewById(R.id.tvLocation);
            userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userClickListener != null) {
                        userClickListener.onClick(v);
                    }
                    // Dismisses even when no user listener is set.
                    dismiss();
                }
            });
            contentView.setGravity(Gravity.LEFT);
        } else {
            contentView.setGravity(Gravity.LEFT);
        }


        // Each tap runs its listener's onValidClick, when one is set, and then dismisses.
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
        if (!cancelable)
            avatarView.setOnClickListener(this::onUserClick);
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.dialogSacleAnim);

        // Without this filter, the back key would cancel the dialog whatever dismissible holds.
        setOnKeyListener(this::onKeyBack);
    }

    /**
     * 设置返回键及点击外部是否可取消
     */
    public void setDismissible(boolean dismissible){
        this.dismissible = dismissible;
        // Keeps touch-outside cancelling in step with the back-key rule; for example,
        // setDismissible(false) blocks both.
        setCanceledOnTouchOutside(dismissible);
    }

    public void setLocation(String address) {
        if (locationView != null)
            locationView.setText(address);
    }

    private void onUserClick(View view) {
        // Navigates using the tapped view's context; userId is null if setUserName was not called.
        UserNavigator.openPersonal(view.getContext(), userId);
    }

    public void setUserClickListener(DebouncedClickListener listener) {
        userClickListener = listener;
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewBinding createBinding() {
        // Assigns binding as well as returning it, choosing the actionable layout when cancelable
        // is true and the image layout otherwise.
        return binding = cancelable ? DialogUserWechatBinding.inflate(getLayoutInflater()) : DialogUserImageBinding.inflate(getLayoutInflater());
    }

    public void setConfirmListener(DebouncedClickListener listener) {
        this.confirmListener = listener;
    }


    public void setCancelVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden button gives up its layout space.
        cancelView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setConfirmRes(int res) {
        confirmView.setText(res);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }


    public void setCancelListener(DebouncedClickListener listener) {
        this.cancelListener = listener;
    }


    public void setConfirmTextRes(int res) {
        confirmView.setText(res);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
    }

    public void setContentRes(int res) {
        // The resource string passes through ZeroPadUtils.format before display, unlike
        // setContent, which shows its text as given.
        contentView.setText(ZeroPadUtils.format(getContext().getString(res)));
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setTitleRes(int res) {
        titleView.setText(res);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
