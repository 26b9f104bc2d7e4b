package com.zenlanex.rtbmvplib.baseview;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog whose content comes from the subclass binding. Views are added only when createBinding
 * returns non-null.
 */
public abstract class BaseMvvmDialog<VB extends ViewBinding> extends Dialog {

    protected boolean cancelable;

    protected VB binding;


    public BaseMvvmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // createBinding and initView run inside this constructor, before subclass field
        // initializers, so they must not depend on subclass fields.
        binding = createBinding();
        if (binding != null) {
            addContentView(binding.getRoot(), createLayoutParams());
            initView();
        }
    }

    /**
     * Only this constructor sets cancelable; the other leaves it false.
     */
    public BaseMvvmDialog(@NonNull Context context, int themeResId, boolean cancelalbe) {
        super(context, themeResId);
        this.cancelable = cancelalbe;
        binding = createBinding();
        if (binding != null) {
            addContentView(binding.getRoot(), createLayoutParams());
            initView();
        }
    }

    protected abstract void initView();

    protected abstract ViewGroup.LayoutParams createLayoutParams();


    protected abstract VB createBinding();


}
