/*
 * Hosts SettingsFragment inside a generic fragment container layout, and the screen does not set
 * up a toolbar. start launches it from any given context with a plain explicit intent.
 */
package com.daldelix.littlebee.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.user.fragment.SettingsFragment;
import com.daldelix.littlebee.user.viewmodel.AccountViewModel;

import app.binding.ActivityFragmentContainerBinding;

public class SettingActivity extends BaseMvvmTitleAcitvity<AccountViewModel, ActivityFragmentContainerBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityFragmentContainerBinding createContentBinding() {
        return ActivityFragmentContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Pan mode shifts the window rather than resizing it when the keyboard opens. The
        // transaction then places a new SettingsFragment in the container, replacing whatever
        // fragment is already there.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getSupportFragmentManager().beginTransaction()
                .replace(contentBinding.container.getId(), SettingsFragment.newInstance())
                .commit();
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        return false;
    }
}
