/*
 * Hosts three pages in a ViewPager tied to an XTabLayout: two TaskListFragment lists at positions
 * 0 and 1 and a UserWifiFragment at position 2, each tab using a custom view with a title and an
 * arrow. The starting page comes from the intent extra "index". Tapping the tab that is already
 * selected posts its index to the view model's page-click LiveData, which the task fragments
 * observe to toggle their selector. The visibility they post back drives the arrow rotation here.
 * Page changes keep selectedIndex and the tabs' selected state in step.
 */
package com.daldelix.littlebee.user.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.netrequest.utils.RxBus;
import com.zenlanex.xtablayout.XTabLayout;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.user.fragment.TaskListFragment;
import com.daldelix.littlebee.user.fragment.UserWifiFragment;
import com.daldelix.littlebee.user.viewmodel.UserViewModel;

import app.binding.UserTaskAboutBinding;

import com.zenlanex.netrequest.callback.RequestCallback;

import pager.TaskPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserTaskAboutActivity extends BaseMvvmTitleAcitvity<UserViewModel, UserTaskAboutBinding> {
    private int selectedIndex;
    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    private TaskPagerAdapter pagerAdapter;
    /**
     * Both rotate about the view's centre: expand turns the arrow from 0 to 90 degrees, and
     * collapse turns it back.
     */
    private RotateAnimation expandAnimation = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    private RotateAnimation collapseAnimation = new RotateAnimation(90f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Reacts only to the "loading" state: exception code 1 shows the default loading view and any
     * other code hides the toolbar loading. Other states are ignored.
     */
    private void handleRequestError(String state, RTBRequestException exception) {
        if ("loading".equals(state)) {
            if (exception.code == 1) {
                showDefaultLoading();
            } else {
                hideToolBarLoading();
            }
        }
    }

    /**
     * 初始化页面配置
     */
    @Override
    protected void initViews() {
        // The posted value is the selector visibility sent by TaskListFragment, so the arrow
        // rotates each time a task fragment toggles its selector.
        viewModel.getPageSelectVisiableLiveData().observe(this, this::animateArrow);

    }

    // vis is the task selector's visibility before it was toggled
    private void animateArrow(Integer vis) {
        // The arrow belongs to the tab whose index was last posted as a page click, which is the
        // tab that was tapped.
        ImageView arrow = findArrowView(viewModel.getPageClickLiveData().getValue());
        if (arrow != null) {
            // The selector was visible, so it is now being hidden and the arrow rotates back to 0
            // degrees; otherwise it rotates to 90.
            if (vis == View.VISIBLE) {
                arrow.startAnimation(collapseAnimation);
            } else {
                arrow.startAnimation(expandAnimation);
            }
        }
    }

    @Override
    protected RequestCallback getObserverConfig() {
        return (state, exception) -> handleRequestError(state, exception);
    }

    /**
     * Returns null for an index with no tab, for example 3 with the three tabs built in initData.
     */
    private ImageView findArrowView(int index) {
        XTabLayout.Tab tab = contentBinding.taskMineTab.getTabAt(index);
        if (tab != null) {
            View tabView = tab.getCustomView();
            return tabView.findViewById(R.id.tvTabArraw);
        }
        return null;
    }

    private void onTabClicked(int i, View view) {
        // A second tap on the current tab toggles the task selector. A first tap only changes
        // page, and onPageSelected then updates selectedIndex.
        if (selectedIndex == i) {
            viewModel.getPageClickLiveData().postValue(i);
        }
        contentBinding.taskMinePager.setCurrentItem(i);
    }

    /**
     * Marks the title and arrow of the tab at selectedPosition as selected and clears every other
     * tab. A position outside 0..tabCount-1 clears all of them.
     */
    public void updateTabSelection(int selectedPosition) {
        for (int i = 0; i < contentBinding.taskMineTab.getTabCount(); i++) {
            XTabLayout.Tab tab = contentBinding.taskMineTab.getTabAt(i);
            if (tab != null) {
                View tabView = tab.getCustomView();
                TextView title = tabView.findViewById(R.id.tabName);
                ImageView tvarrow = tabView.findViewById(R.id.tvTabArraw);
                if (i == selectedPosition) {
                    title.setSelected(true);
                    tvarrow.setSelected(true);
                } else {
                    title.setSelected(false);
                    tvarrow.setSelected(false);
                }
            }
        }
    }


    /**
     * 初始化页面数据
     */
    @Override
    protected void initData() {
        // Defaults to the first page when the intent has no "index" extra.
        selectedIndex = getIntent().getIntExtra("index", 0);
        tabFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        // Titles and fragments are added in matching order, so position i in both lists is the
        // same page. createTabView reads tabTitles and treats position 2 as the wifi page.
        tabTitles.add(getResources().getString(R.string.user_pulish_task));
        tabFragments.add(TaskListFragment.newInstance(0, ""));
        tabTitles.add(getResources().getString(R.string.user_tagged_task));
        tabFragments.add(TaskListFragment.newInstance(1, ""));

        //wifi提交
        tabTitles.add(getResources().getString(R.string.user_report_wifi));
        tabFragments.add(UserWifiFragment.newInstance(""));
        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        contentBinding.taskMinePager.setAdapter(pagerAdapter);
        contentBinding.taskMineTab.setupWithViewPager(contentBinding.taskMinePager);
        // setupWithViewPager has already created one tab per adapter page, and each tab's content
        // is then replaced with a custom view.
        for (int i = 0; i < contentBinding.taskMineTab.getTabCount(); i++) {
            XTabLayout.Tab tab = contentBinding.taskMineTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        contentBinding.taskMinePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                updateTabSelection(selectedIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // updateTabSelection is also called directly, so the starting tab is highlighted even when
        // onPageSelected does not fire for it.
        contentBinding.taskMinePager.setCurrentItem(selectedIndex);
        updateTabSelection(selectedIndex);
        // fillAfter keeps the arrow at 90 degrees after the expand animation ends.
        expandAnimation.setDuration(500);
        expandAnimation.setFillAfter(true);
    }

    /**
     * 设置顶部导航
     */
    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitleText(R.string.user_about_tasktitle);
        toolBar.setNavigationOnClickListener(this::onBackClicked);
        return true;
    }

    /**
     * 创建contentView
     */
    @Override
    protected UserTaskAboutBinding createContentBinding() {
        return UserTaskAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        // Posts true under "find_list" on RxBus as this screen closes, before the base
        // teardown runs.
        RxBus.getInstance().post("find_list", true);
        super.onDestroy();
        tabFragments.clear();
        tabTitles.clear();
    }

    public View createTabView(int i) {
        // The view is inflated without a parent. The click listener captures i, so taps reach
        // onTabClicked with this tab's position.
        View tabView = LayoutInflater.from(this).inflate(R.layout.task_about_tabitem, null);
        TextView title = tabView.findViewById(R.id.tabName);
        title.setText(tabTitles.get(i));
        ImageView arrow = tabView.findViewById(R.id.tvTabArraw);
        // Position 2 is the UserWifiFragment rather than a task list, so its arrow is hidden.
        if (i == 2) {
            arrow.setVisibility(View.GONE);
        } else {
            arrow.setVisibility(View.VISIBLE);
        }
        tabView.setOnClickListener(v -> onTabClicked(i, v));
        return tabView;
    }

    private void onBackClicked(View v) {
        finish();
    }
}
