/*
 * Base RecyclerView adapter whose holder type wraps a ViewBinding and gives access to the row's
 * context. ViewBindingHolder is an inner, non-static class, so each holder is created through an
 * adapter instance.
 */
package com.daldelix.littlebee.app.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public abstract class BaseRecyclerAdapter<Holder extends BaseRecyclerAdapter.ViewBindingHolder> extends RecyclerView.Adapter<Holder> {

    public class ViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {


        public VB binding;

        public ViewBindingHolder(@NonNull VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public Context getContext() {
            return binding.getRoot().getContext();
        }
    }


}
