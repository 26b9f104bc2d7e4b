package com.zenlanex.rtbmvplib.baseview;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenlanex.rtbmvplib.basic.GenericUtils;
import com.zenlanex.rtbmvplib.model.BaseViewModel;

import com.zenlanex.netrequest.callback.RequestCallback;

/**
 * Variant without the title layout; the content binding root becomes the whole content view.
 */
public abstract class BaseMvvmEmptyActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    public VM viewModel;
    /**
     * 内容Binding
     */
    protected VB binding;

    public BaseMvvmEmptyActivity() {
    }

    protected void initPage() {
        //初始化页面布局 (onCreate has made and shown it already)
        if (binding == null) binding = createContentBinding();
        //初始化视图
        initViews();
        //初始化数据
        initData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化页面布局
        binding = createContentBinding();
        // With a null binding no content view is set, and the ViewModel is still created.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        //初始化viewModel
        viewModel = createViewModel(this, (Class<VM>) GenericUtils.getSuperClassGenericType(BaseMvvmEmptyActivity.this, 0));
        viewModel.attach(this, getObserverConfig());
        // initViews and initData run only after the ViewModel is attached.
        initPage();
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
     * 页面辅助页
     *
     * @return
     */
    protected View createFooterView() {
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
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化界面控件
     */
    protected abstract void initViews();

    /**
     * 获取页面名称
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        return null;
    }
}
