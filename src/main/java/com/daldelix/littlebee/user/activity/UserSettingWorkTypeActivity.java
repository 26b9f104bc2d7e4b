package com.daldelix.littlebee.user.activity;

import android.widget.CompoundButton;

import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.user.model.SettingTaskStatesEntity;
import com.daldelix.littlebee.user.viewmodel.AccountViewModel;
import com.daldelix.littlebee.widget.SwitchButton;

import app.binding.WorktypeFragmentBinding;

/**
 * Which task types the user receives: billboard (ad), media and web tasks, one switch each. The
 * switches show the server's states; a toggle is sent at once and the reply sets all three again.
 */
public class UserSettingWorkTypeActivity extends BaseMvvmTitleAcitvity<AccountViewModel, WorktypeFragmentBinding> {
    /** task_type of the server: 0 web, 1 billboard, 2 media. */
    private static final int TYPE_WEB = 0, TYPE_AD = 1, TYPE_MEDIA = 2;

    @Override
    protected void initViews() {
        viewModel.getTaskStates().observe(this, this::showStates);
    }

    @Override
    protected void initData() {
        viewModel.loadTaskStates();
    }

    private void showStates(SettingTaskStatesEntity states) {
        bind(contentBinding.switchAd, states == null ? 0 : states.getAd_task_visible(), TYPE_AD);
        bind(contentBinding.switchMedia, states == null ? 0 : states.getMedia_task_visible(), TYPE_MEDIA);
        bind(contentBinding.switchWeb, states == null ? 0 : states.getUrl_task_visible(), TYPE_WEB);
    }

    /** The listener is set after the state, so showing a state sends nothing. */
    private void bind(SwitchButton button, int visible, int type) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(visible == 1);
        button.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> viewModel.switchTask(type, checked));
    }

    @Override
    protected WorktypeFragmentBinding createContentBinding() {
        return WorktypeFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitle("接收任务类型");
        return true;
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
