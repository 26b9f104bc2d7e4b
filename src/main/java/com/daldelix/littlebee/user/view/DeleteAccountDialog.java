/*
 * Shows a centered confirmation dialog whose message comes from the user_del_account string and
 * has two buttons. Cancel just closes it, while confirm calls UserNavigator.openAccountCancel and
 * then closes it. The constructor sets up the window: a transparent background, a width of the
 * screen width minus 40dp, a height that wraps the content, centered gravity and the
 * dialogSacleAnim animation. createBinding inflates the layout and stores it in the binding field,
 * which initView then uses to fill the text and attach both click handlers.
 */
package com.daldelix.littlebee.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.utils.UserNavigator;

import app.binding.AccountCancelDialogBinding;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class DeleteAccountDialog extends BaseMvvmDialog<AccountCancelDialogBinding> {

    public DeleteAccountDialog(@NonNull @NotNull Context context) {
        super(context, R.style.Bee_Dialog_Half);

        Window window = getWindow();
        // This throws a NullPointerException if the dialog has no window, so the getWindow() calls
        // below can assume one exists.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Screen width minus a horizontal margin
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, on a 1080 px screen where dp(40) gives 120 px, the window is 960 px wide,
        // which leaves half the margin on each side once centered.
        lp.width = DensityUtils.screenWidth - DensityUtils.dp(40);
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialogSacleAnim);

    }
    /**
     * Confirm hands off to the account-cancel screen and then closes this dialog.
     */
    private void onConfirmClick(View v){
        UserNavigator.openAccountCancel(getContext());
        dismiss();
    }

    @Override
    protected void initView() {
        // The resource text goes through ZeroPadUtils.fromHtml before it is shown, rather than
        // being set as plain text.
        String content = getContext().getString(R.string.user_del_account);
        binding.contentText.setText(ZeroPadUtils.fromHtml(content));

        binding.cancelText.setOnClickListener(this::onCancelClick);
        binding.confirmText.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected AccountCancelDialogBinding createBinding() {
        // The binding is assigned to the field as well as returned, so initView and the click
        // handlers can reach it.
        binding = AccountCancelDialogBinding.inflate(LayoutInflater.from(getContext()));
        return binding;
    }
}
