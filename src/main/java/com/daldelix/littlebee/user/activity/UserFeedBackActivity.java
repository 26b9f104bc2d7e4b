/*
 * Collects user feedback. Feedback types load into a selectable list, images are picked through
 * the view model, and submit sends the chosen type's text along with the description. Request
 * state comes back through getObserverConfig: the "loading" tag toggles the indicator, and any
 * other tag shows the message as a toast and closes the screen when the message is the success
 * text.
 */
package com.daldelix.littlebee.user.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.user.view.adapter.NumberSelectAdapter;
import com.daldelix.littlebee.user.viewmodel.FeedBackViewModel;

import app.binding.FeedbackFragmentBinding;

import com.zenlanex.netrequest.callback.RequestCallback;

import java.util.List;

public class UserFeedBackActivity extends BaseMvvmTitleAcitvity<FeedBackViewModel, FeedbackFragmentBinding> {
    private NumberSelectAdapter adapter;

    @Override
    protected void initViews() {
        contentBinding.feedTypeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NumberSelectAdapter();
        contentBinding.feedTypeList.setAdapter(adapter);
        viewModel.feedbackList().observe(this, this::onFeedbackListLoaded);
        contentBinding.tvSubmitFeedback.setOnClickListener(this::onSubmitClick);
    }

    private void onFeedbackListLoaded(List result) {
        adapter.setItems(result);
    }

    @Override
    protected void initData() {
        viewModel.loadFeedbackTypes();
        // Hands the image list and its count label to the view model, which drives the image
        // picking.
        viewModel.setupImageSelect(contentBinding.imageSelectList, contentBinding.tvImageSelectNum);
    }

    @Override
    protected FeedbackFragmentBinding createContentBinding() {
        return FeedbackFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitle(R.string.feedback_title);
        return true;
    }

    @Override
    protected RequestCallback getObserverConfig() {
        return (tag, e) -> handleRequestError(tag, e);
    }

    private void handleRequestError(String s, RTBRequestException e) {
        // For the loading tag, e.code carries the state: 1 shows the loading indicator, and any
        // other value hides it.
        if (s == "loading") {
            if (e.code == 1) {
                showDefaultLoading();
            }else {
                hideToolBarLoading();
            }
        } else {
            String message = e.getMessage();
            // Prepending "" makes a null message appear as "null" instead of failing.
            showToastText(""+message);
            // The screen closes only when the message exactly equals this success text, and every
            // other message just shows a toast.
            if("反馈成功".equals(message)){
                finish();
            }
        }
    }

    private void onSubmitClick(View v) {
        int selectedValue = adapter.getSelectedValue();
        // The selected value is used as a string resource id, and 0 or below means no type is
        // chosen, so the click does nothing. getString turns the id into the type text that is
        // sent. An empty description shows a toast and stops.
        if (selectedValue > 0) {
            String feedType = getString(selectedValue);
            String feedDesc = contentBinding.etDescFeedback.getText().toString().trim();
            if (feedDesc.isEmpty()) {
                showToastRes(R.string.feedback_advice_empty);
                return;
            }
            viewModel.submitFeedback(feedType, feedDesc);
        }
    }

}
