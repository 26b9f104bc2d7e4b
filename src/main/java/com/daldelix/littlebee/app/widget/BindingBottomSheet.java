/*
 * Bottom sheet base that lets a subclass supply its view binding: onCreateView gets the binding
 * from inflateBinding, stores it in binding and returns its root. onViewCreated then calls
 * initView, so subclasses wire their views only once the binding exists.
 */
package com.daldelix.littlebee.app.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 使用ViewBinding的底部抽屉，继承此抽屉，你不需要关心布局inflate的问题
 */
abstract public class BindingBottomSheet<VB extends ViewBinding> extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView and read by subclasses; it is null before that, so initView is the
     * earliest point where subclasses may use it.
     */
    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    abstract protected void initView();

    abstract protected VB inflateBinding(LayoutInflater inflater);
}
