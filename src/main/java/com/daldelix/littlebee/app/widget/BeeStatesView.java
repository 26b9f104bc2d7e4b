/*
 * Frame that lays an error panel or a loading panel over its other children, inflating each panel
 * from its layout only on first use. showError and showLoading each hide the other panel before
 * revealing their own. Through these calls, at most one of the two panels is visible at a time.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

public class BeeStatesView extends FrameLayout {
    private View errorView;
    private TextView errorMsgView;
    private TextView loadingMsgView;
    private View loadingView;

    public BeeStatesView(Context context) {
        super(context);
    }

    public BeeStatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeeStatesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideErrorView(){
        // Before the first showError there is no panel, so hiding is a no-op.
        if(errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public void hideLoadingView(){
        if(loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    public void showError(String error){
        if(errorView == null) {
            // Inflated once and added last, so it draws above the frame's existing children; later
            // calls reuse it and only replace the message.
            errorView = View.inflate(getContext(), R.layout.error_view, null);
            errorMsgView = errorView.findViewById(R.id.error_msg);
            addView(errorView);
        }
        hideLoadingView();
        errorView.setVisibility(VISIBLE);
        errorMsgView.setText(error);
    }

    public void showLoading(String msg){
        if(loadingView == null) {
            // Same lazy pattern as the error panel, with the message view looked up by the id
            // loaing_msg.
            loadingView = View.inflate(getContext(), R.layout.loading_view, null);
            loadingMsgView = loadingView.findViewById(R.id.loaing_msg);
            addView(loadingView);
        }
        hideErrorView();
        loadingView.setVisibility(VISIBLE);
        loadingMsgView.setText(msg);
    }
}
