/*
 * Base for bottom-sheet dialogs. It builds a BottomSheetDialog in a transparent style and inflates
 * the layout a subclass names, then calls initViews and initData in that order before returning
 * the view. A shown flag is set in show and cleared in dismiss and onDestroyView. The flag keeps
 * the same sheet from being added twice, or dismissed when it is not showing. onResume and onPause
 * report the subclass's page name to the Umeng analytics agent as a page start and a page end.
 */
package com.daldelix.littlebee.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.IdRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.daldelix.littlebee.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView; findViewById below reads it, so a lookup before inflation finds no view
     * to search.
     */
    public View contentView;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Pixels taken off the display height by getAvailableHeight; stays 0 unless setBottomOffset is
     * called.
     */
    private int bottomOffset = 0;
    private boolean shown = false;

    //获取设备可用高度
    private int getAvailableHeight() {
        // Display height in pixels minus bottomOffset. For example, a 2340 px display with an
        // offset of 120 gives 2220. Without a context or window manager it falls back to 1920.
        if (getContext() != null) {
            WindowManager windowManager =
                    (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(point);
                return point.y - getBottomOffset();
            }
        }
        return 1920;
    }

    @Override
    public void dismiss() {
        // Only a sheet this class marked as shown is dismissed, so a second dismiss, or one made
        // before show, is ignored.
        if (shown) {
            super.dismiss();
            shown = false;
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the themed dialog can't be built, so the parent class's default dialog
        // is returned.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog =
                new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
        return dialog;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        contentView = inflater.inflate(getLayoutId(), container, false);
        // Drops the window title bar so only the inflated layout appears.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Views are set up before data so that initData can fill the views initViews found.
        initViews();
        initData();
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same getPageName value, so the name should
        // stay the same while the sheet is visible.
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onStart() {
        super.onStart();
        //键盘方式
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment existingDialog = manager.findFragmentByTag(tag);
        // Shows the sheet only if this instance isn't already shown and no fragment under the same
        // tag is still added, so repeated calls don't stack two sheets.
        if (!shown && (existingDialog == null || !existingDialog.isAdded())) {
            super.show(manager, tag);
            shown = true;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initViews();

    public int getBottomOffset() {
        return bottomOffset;
    }

    public boolean isShown() {
        return shown;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the flag on every view teardown, including closes that don't pass through the
        // dismiss above, so that show works again afterwards.
        shown = false;
    }

    public View findViewById(@IdRes int id) {
        return contentView.findViewById(id);
    }

    public abstract String getPageName();
}
