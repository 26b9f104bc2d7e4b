/*
 * Shows a loading-style message in an indefinite Snackbar pinned to the top of the screen. The
 * stock text is hidden and a custom inflated view shows the message instead. showMessage creates
 * the snackbar on first use and afterwards only updates the custom text, showing the snackbar
 * again if it was dismissed.
 */
package com.daldelix.littlebee.app.util;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.daldelix.littlebee.R;

import app.binding.SnackLoadingViewBinding;

public class SnackbarHelper {
    public Snackbar snackbar;

    public void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public void showMessage(ViewGroup parent, String message) {
        if (snackbar == null) {
            makeSnackbar(parent, message, null);
        } else if (snackbar.isShown()) {
           // binding is set together with snackbar in makeSnackbar, so it exists on both of these
           // branches.
           binding.snackbarText.setText(message);
        } else {
            binding.snackbarText.setText(message);
            snackbar.show();
        }
    }

    public void makeSnackbar(@NonNull View view, @NonNull String message, String actionMessage) {

        // Create the Snackbar
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(actionMessage, SnackbarHelper::onActionClick);

        // Get the Snackbar's layout view
        FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        // New CoordinatorLayout params copy the width and height but set gravity to TOP, moving
        // the bar from its usual bottom edge.
        ViewGroup.LayoutParams layoutParams1 = snackbarLayout.getLayoutParams();
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(layoutParams1.width, layoutParams1.height);
        layoutParams.gravity = Gravity.TOP;
        snackbarLayout.setLayoutParams(layoutParams);

        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        // INVISIBLE hides the built-in text but keeps its space; the custom view is then inserted
        // at index 0, ahead of the stock children.
        textView.setVisibility(View.INVISIBLE);
        binding = SnackLoadingViewBinding.inflate(LayoutInflater.from(view.getContext()));
        binding.snackbarText.setText(message);
        snackbarLayout.addView(binding.getRoot(), 0);
        // The top padding equals the status bar height so the text sits below it; each side gets
        // 30dp.
        snackbarLayout.setPadding(DensityUtils.dp2px(30), StatusBarUtils.getStatusBarHeight(view.getContext()), DensityUtils.dp2px(30), 0);
        snackbar.show();
    }
    SnackLoadingViewBinding binding;

    private static void onActionClick(View v) {

    }

    public interface OnActionListener {
        void onAction();
    }
}
