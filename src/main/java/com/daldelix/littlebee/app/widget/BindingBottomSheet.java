package com.daldelix.littlebee.app.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.h0_2;
import c.i0_2;

import c0.c_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 使用ViewBinding的底部抽屉，继承此抽屉，你不需要关心布局inflate的问题
 */
abstract public class BindingBottomSheet<VB extends c_2> extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs. Subclasses can rely on it from initView onward.
     */
    protected VB binding;

    @i0_2
    @Override
    public View onCreateView(@h0_2 @t6.d_2 LayoutInflater inflater, @i0_2 @t6.e_2 ViewGroup container, @i0_2 @t6.e_2 Bundle savedInstanceState) {
        binding = inflateBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@h0_2 @t6.d_2 View view, @i0_2 @t6.e_2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated and after onCreateView has assigned binding, so initView
        // always sees a populated binding.
        initView();
    }

    abstract protected void initView();

    abstract protected VB inflateBinding(LayoutInflater inflater);
}
