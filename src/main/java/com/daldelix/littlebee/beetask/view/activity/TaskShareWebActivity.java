/*
 * Loads a task page in a web view and drives a tagging flow from a single button. initData fetches
 * the URL and initViews fetches the button state. Once the page title arrives, the title and a
 * page capture go to the view model and the button is enabled. A tap either loads tags for the tag
 * sheet or, once taskCode is known, fetches the result. Submitted tags may need a verification
 * round before the returned task code is stored and the result dialog shown. Each server reply
 * comes back through a small callback class that calls one of the static on* methods.
 */
package com.daldelix.littlebee.beetask.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.binding.ShareActivityBinding;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.util.GeetestManager;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.app.widget.tbsweb.WebViewCallBack;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.beetask.model.entity.TaskAgreeEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskTagEntity;
import com.daldelix.littlebee.beetask.view.widget.TaskAgreeFragment;
import com.daldelix.littlebee.beetask.view.widget.TaskTagSheet;
import com.daldelix.littlebee.beetask.viewmodel.TaskShareViewModel;
import com.daldelix.littlebee.utils.WebViewUtils;
import com.daldelix.littlebee.widget.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskShareWebActivity extends BaseMvvmTitleAcitvity<TaskShareViewModel, ShareActivityBinding> {

    /**
     * Created on first use and reused for later taps.
     */
    private TaskTagSheet tagDialog;
    /**
     * Empty until a submission returns a reply other than the verification request; once set, taps
     * fetch the result instead of showing tags.
     */
    private String taskCode;
    /**
     * Only one result dialog is kept; each new result replaces it.
     */
    private TaskAgreeFragment resultDialog;
    private CommonDialog loadingDialog2;

    @Override
    protected ShareActivityBinding createContentBinding() {
        return ShareActivityBinding.inflate(getLayoutInflater());
    }

    private void dismissTagDialog() {
        if (tagDialog != null) {
            tagDialog.dismiss();
        }
    }

    private void onCheckClick(View view) {
        // Once a taskCode is known the result is fetched. Until then the tag sheet is shown.
        if (ZeroPadUtils.isNotEmpty(taskCode)) {
            viewModel.fetchResult(taskCode, new ResultDialogCallback(this));
        }else{
            viewModel.loadTags(new TagListCallback(this));
        }
    }

    private void updateButtonState(String value) {
        // "SUCCESS" enables the button with the tag label; any other value is shown as the text of
        // a disabled button.
        if ("SUCCESS".equals(value)) {
            contentBinding.tvShareBtn.setText("点我标记");
            contentBinding.tvShareBtn.setEnabled(true);
        } else {
            contentBinding.tvShareBtn.setEnabled(false);
            contentBinding.tvShareBtn.setText(value);
        }
    }

    private void loadPage(String url) {
        hideToolBarLoading();
        contentBinding.shareWebView.loadUrl(url);
    }


    private void handleGeetest(TaskTagEntity tag, String data) {
        if ("NEED_SHOW_GEETEST".equals(data)) {
            // After verification the returned entity is resubmitted through submitTags, which
            // repeats the round trip to handleGeetest.
            GeetestManager.getInstance().startWithTag(this, tag, 1, new GeetestManager.GeetestCallback() {
                @Override
                public void onVerified(int code, Object data) {
                    TaskTagEntity entity = (TaskTagEntity) data;
                    submitTags(entity);
                }

                @Override
                public void onComplete(int code, Object data) {
                    // onComplete and cancel only show a toast and resubmit nothing, so the user
                    // must tap again.
                    showToastText("验证失败");

                }

                @Override
                public void cancel() {
                    showToastText("验证失败");
                }
            });
        } else {
            // Any other reply is taken as the task code; the button switches to "view result" and
            // the result is fetched at once.
            taskCode = data;
            contentBinding.tvShareBtn.setText("查看结果");
            contentBinding.tvShareBtn.setEnabled(true);
            viewModel.fetchResult(taskCode, new ResultDialogCallback(this));

        }
    }

    private void showTagDialog(List<TagBean> result) {
        if (tagDialog == null) {
            tagDialog = new TaskTagSheet();
        }
        // Set on every call, replacing the earlier listener; the sheet's chosen TaskTagEntity goes
        // to submitTags.
        tagDialog.setListener(new ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                submitTags((TaskTagEntity) data);
            }
        });

        Bundle data = new Bundle();
        data.putString("taskid", "");
        // The cast requires the loaded list to be an ArrayList.
        data.putParcelableArrayList("taglist", (ArrayList<? extends Parcelable>) result);

        tagDialog.setArguments(data);
        tagDialog.show(getSupportFragmentManager(), "task");
    }
    private void showResultDialog(TaskAgreeEntity result) {
        // The earlier dialog is dismissed first so that only one result dialog is on screen.
        if (null != resultDialog) {
            resultDialog.dismiss();
        }
        // The tag sheet is closed so the result dialog is not shown on top of it.
        dismissTagDialog();
        resultDialog = new TaskAgreeFragment();
        Bundle data = new Bundle();
        data.putSerializable("entity", result);
        resultDialog.setArguments(data);
        resultDialog.show(getSupportFragmentManager(), "resultDialog");
    }
    @Override
    protected void initViews() {
        // The button stays disabled with loading text until the page title or the button state
        // reply arrives.
        contentBinding.tvShareBtn.setText(R.string.loading);
        contentBinding.tvShareBtn.setEnabled(false);
        // setMin exists only from API 26, so older devices keep the default minimum of 0; the
        // range is 0 to 100.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            contentBinding.shareProgressbar.setMin(0);
        }
        contentBinding.shareProgressbar.setMax(100);
        contentBinding.shareWebView.setWebViewCallBack(new WebViewCallBack() {
            @Override
            public void onProgressChanged(int value) {

            }

            @Override
            public void onTitleReceived(String title) {
                // The title is read back from the web view and a capture file is made at this
                // point; both go to the view model through setPageInfo.
                String url=contentBinding.shareWebView.getTitle();
                toolBar.setTitle(title);
                File f = WebViewUtils.captureToFile(contentBinding.shareWebView);
                viewModel.setPageInfo(url, f.getAbsolutePath());
                // This and updateButtonState both set the button, so whichever runs later decides
                // its text and enabled state.
                contentBinding.tvShareBtn.setText(R.string.tag_click);
                contentBinding.tvShareBtn.setEnabled(true);
            }

            @Override
            public void onInfo(int code) {

            }
        });
        contentBinding.tvShareBtn.setOnClickListener(this::onCheckClick);
        // Requested here while the page loads, so the reply can arrive before or after the title.
        viewModel.fetchButtonState(new ButtonStateCallback(this));
    }

    /**
     * 打分
     */
    final void submitTags(TaskTagEntity data){
        // The reply goes to handleGeetest with this same entity, so a verification round can
        // resubmit it unchanged.
        viewModel.submitScore(data.getContentScore(), data.getTags(), new TagCheckCallback(this, data));
    }

    /**
     * The static on* methods let the separate callback classes reach this activity's private
     * handlers.
     */
    public static void onAgreeResult(TaskShareWebActivity self, TaskAgreeEntity d) {
        self.showResultDialog(d);
    }

    public static void onButtonState(TaskShareWebActivity self, String d) {
        self.updateButtonState(d);
    }

    public static void onUrlLoaded(TaskShareWebActivity self, String d) {
        self.loadPage(d);
    }

    public static void onTagsLoaded(TaskShareWebActivity self, List d) {
        self.showTagDialog(d);
    }

    public static void onGeetestResult(TaskShareWebActivity self, TaskTagEntity d, String r) {
        self.handleGeetest(d, r);
    }

    @Override
    protected void initData() {
        // The URL is derived from the intent, and the reply opens the page through loadPage.
        viewModel.fetchUrl(getIntent(), new LoadUrlCallback(this));
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        return true;
    }
}
