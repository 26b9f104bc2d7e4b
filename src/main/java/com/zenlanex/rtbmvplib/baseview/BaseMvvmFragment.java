package com.zenlanex.rtbmvplib.baseview;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.rtbmvplib.basic.GenericUtils;

import app.base.ui.BindActivityBinding;

import java.util.Objects;

/**
 * Builds the same title-and-content layout as the activity base. The ViewModel is scoped to the
 * host activity.
 */
public abstract class BaseMvvmFragment<VM extends ViewModel, VB extends ViewBinding> extends Fragment {

    /**
     * 是否对用户可见
     */
    private boolean userVisible = false;

    /**
     * 懒加载
     */
    protected void onLazyLoad() {

    }

    /**
     * Runs onLazyLoad only after a visible hint of true. It can fire from setUserVisibleHint
     * before the view exists, and again from onCreateView.
     */
    public void dispatchLazyLoad() {
        if (userVisible) {
            onLazyLoad();
        }
    }

    protected VM viewModel, mViewModel;
    protected AppCompatActivity activity;
    protected VB binding, mBinding;

    public VB getBodyBinding() {
        return binding;
    }
    /**
     * 标题栏视图
     */
    protected BaseTitleView titleView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AppCompatActivity, otherwise this cast throws.
        this.activity = (AppCompatActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //创建标题栏
        fragmentBinding = BindActivityBinding.inflate(inflater, container, false);
        titleView = createTitleView();
        //创建binding中的View;
        binding = mBinding = createBinding();
        View contentView = binding.getRoot();
        RelativeLayout.LayoutParams params = getContentLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.addRule(RelativeLayout.BELOW, fragmentBinding.divider.getId());
        contentView.setLayoutParams(params);
        fragmentBinding.contentLayout.addView(contentView);
        if(titleView != null) {
            // Height is 50dp plus the status bar height, which is also the top padding.
            int actionBarHeight = DensityUtils.dp2px(50);
            actionBarHeight = actionBarHeight + StatusBarUtils.getStatusBarHeight(getActivity().getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionBarHeight);
            fragmentBinding.titleView.setLayoutParams(layoutParams);
            fragmentBinding.titleView.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity().getApplicationContext()), 0, 0);
            titleView.setNavigationOnClickListener(this::onNavigationClick);
            fragmentBinding.titleView.addView(titleView);
        } else {
            fragmentBinding.titleView.setVisibility(View.GONE);
        }
        //初始化viewModel
        viewModel = mViewModel = createViewModel((Class<VM>) GenericUtils.getSuperClassGenericType(BaseMvvmFragment.this, 0));
        dispatchLazyLoad();
        return fragmentBinding.contentLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view waits for a new visible hint before lazy loading.
        userVisible = false;
    }


    /**
     * 创建ViewModel
     *
     * @param modelClass
     * @param <T>
     * @return
     */
    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        // Uses the host activity as owner, so fragments of the same activity share one instance
        // per class.
        return new ViewModelProvider(getActivity()).get(modelClass);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews always runs before initData.
        initViews();
        initData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            dispatchLazyLoad();
        }
    }

    private void onNavigationClick(View view) {
        getActivity().finish();
    }

    private void makeToastText(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();

    }

    private void makeToastRes(int textRes) {
        Toast.makeText(getContext(), getString(textRes), Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取Content内容的布局
     *
     * @return
     */
    protected RelativeLayout.LayoutParams getContentLayoutParams() {
        return null;
    }

    /**
     * 创建标题栏视图
     *
     * @return
     */
    protected abstract BaseTitleView createTitleView();

    /**
     * 创建公共Binding
     *
     * @return
     */
    protected abstract VB createBinding();

    public void showToastRes(final int textRes) {
        // Posted to the UI thread. Throws if the fragment is not attached to an activity.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> makeToastRes(textRes));
    }

    public void showToastText(final CharSequence text) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> makeToastText(text));
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * Set in onCreateView; null before that.
     */
    private BindActivityBinding fragmentBinding;
}
