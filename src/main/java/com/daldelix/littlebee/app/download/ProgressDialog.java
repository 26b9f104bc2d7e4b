/*
 * Full-screen, non-cancellable download progress dialog. It renders the percentage into a bound
 * progress bar and label, and closes itself once progress reaches 100.
 */
package com.daldelix.littlebee.app.download;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.baseview.BaseMvvmDialog;
import com.daldelix.littlebee.R;

import app.binding.DialogDownloadProgressBinding;

import org.jetbrains.annotations.NotNull;

public class ProgressDialog extends BaseMvvmDialog<DialogDownloadProgressBinding> {
    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        // Both -1 values are MATCH_PARENT, so the content fills the window.
        return new ViewGroup.LayoutParams(-1, -1);
    }

    @Override
    protected void initView() {
    }

    public ProgressDialog(@NonNull @NotNull Context context) {
        super(context, R.style.dialogSacleAnim);
        final Window window = getWindow();
        // The window is widened to full screen as well, so the translucent background covers
        // everything.
        window.getAttributes().width = -1;
        window.getAttributes().height = -1;
        window.setBackgroundDrawableResource(R.color.trans_helf);
        window.setWindowAnimations(R.style.dialogSacleAnim);
        // Back and outside taps cannot dismiss it; only updateProgress at 100 or an explicit
        // dismiss closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected DialogDownloadProgressBinding createBinding() {
        DialogDownloadProgressBinding inflate = DialogDownloadProgressBinding.inflate(getLayoutInflater());
        // Storing the binding here lets updateProgress reach the progress bar and label.
        this.binding = inflate;
        return inflate;
    }

    public void updateProgress(int progress) {
        // Any value of 100 or more closes the dialog without drawing the final value.
        if (progress >= 100) {
            dismiss();
            return;
        }
        this.binding.progressBar.setProgress(progress);
        // The percent sign is passed as a separate argument, so 42 renders as the message followed
        // by 42%.
        this.binding.progressText.setText(String.format("正在下载最新版本，已下载：%s%s", Integer.valueOf(progress), "%"));
    }
}
