package com.zenlanex.rtbmvplib.baseview;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.zenlanex.rtbmvplib.basic.GenericUtils;
import com.zenlanex.rtbmvplib.model.BaseViewModel;

import app.base.ui.BindActivityBinding;
import com.zenlanex.netrequest.callback.RequestCallback;

import java.util.Objects;

/**
 * Wraps a title bar and the subclass content in the shared BindActivityBinding layout. The
 * ViewModel class comes from the first generic argument, so subclasses must declare VM as a
 * concrete type.
 */
public abstract class BaseMvvmActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {
    public VM viewModel;
    /**
     * 标题栏视图
     */
    public BaseTitleView titleView;

    /**
     * 内容Binding
     */
    protected VB contentBinding;

    public VB getBodyBinding() {
        return contentBinding;
    }


    /**
     * Order: title and content are created and attached first, then initViews, then initData.
     * Subclasses can therefore use their views in initViews. The footer is only created here; it
     * is added in onResume.
     */
    @SuppressLint("ResourceType")
    protected void setupLayout() {
        //初始化标题栏
        titleView = createTitleView();
        //初始化内容栏
        contentBinding = createContentBinding();
        if (titleView != null) {
            setSupportActionBar(titleView);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            // Height is 50dp plus the status bar height, and the same status bar height becomes
            // the top padding so the toolbar sits below it. Example: 150px plus 72px gives 222px.
            int actionBarHeight = DensityUtils.dp2px(50);
            int padding = StatusBarUtils.getStatusBarHeight(getApplicationContext());
            actionBarHeight = actionBarHeight + padding;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionBarHeight);
            binding.titleView.setPadding(0, padding, 0, 0);
            binding.titleView.setLayoutParams(layoutParams);
            titleView.setNavigationOnClickListener(this::onBackClick);

            binding.titleView.addView(titleView);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
        View contentView = contentBinding.getRoot();
        RelativeLayout.LayoutParams params = getContentLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Content is placed below the divider, whatever params the subclass supplied.
        params.addRule(RelativeLayout.BELOW, binding.divider.getId());
        contentView.setLayoutParams(params);
        binding.contentLayout.addView(contentView);
        // 初始化视图
        initViews();
        //初始化数据
        initData();
        lastContentView = createFooterView();
    }

    private View lastContentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化页面布局
        binding = BindActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.contentLayout);
        //初始化viewModel
        viewModel = createViewModel(this, (Class<VM>) GenericUtils.getSuperClassGenericType(BaseMvvmActivity.this, 0));
        // The ViewModel is attached before setupLayout, so initViews and initData can use it.
        viewModel.attach(this, getObserverConfig());
        binding.titleView.setBackgroundColor(getBackgroundColor());
        StatusBarUtils.initStatusBar(this);

        setupLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        titleView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. If the footer is already in the content layout, it is removed and
        // re-added with match-parent params, so it ends up as the last child.
        if (lastContentView != null) {
            ViewGroup parent = (ViewGroup) lastContentView.getParent();
            if (parent != null && parent.getId() == binding.contentLayout.getId()) {
                parent.removeView(lastContentView);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lastContentView.setLayoutParams(params);
            }
            binding.contentLayout.addView(lastContentView);

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 创建viewModel
     *
     * @param activity
     * @param modelClass
     * @param <T>
     * @return
     */
    protected <T extends ViewModel> T createViewModel(AppCompatActivity activity, @NonNull Class<T> modelClass) {
        // Scoped to this activity, so repeated calls with the same class return the same instance.
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * 获取绑定ViewModel时传入的配置
     *
     * @return
     */
    protected RequestCallback getObserverConfig() {
        // Default config passed to attach is null.
        return null;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 获取页面名称
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 页面辅助页
     *
     * @return
     */
    protected View createFooterView() {
        return null;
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
     * 创建内容布局
     *
     * @return
     */
    protected abstract VB createContentBinding();

    /**
     * 获取标题背景色
     *
     * @return
     */
    protected int getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * 初始化界面控件
     */
    protected abstract void initViews();


    protected BindActivityBinding binding;
}
