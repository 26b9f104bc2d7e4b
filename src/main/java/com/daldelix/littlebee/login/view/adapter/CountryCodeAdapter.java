package com.daldelix.littlebee.login.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import app.binding.CountryCodeItemBinding;
import app.event.CountryCode;

/**
 * The calling codes, "name +code" each; the current one carries the select mark. A tap hands the
 * item to the listener's onSuccess.
 */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.Holder> {
    private List<CountryCode> data = new ArrayList<>();
    /** The name string of the code picked now. */
    private int defaultPosition;
    private ActionCallback<CountryCode> listener;

    public void setData(List<CountryCode> data) {
        this.data = data;
    }

    public void setDefaultPosition(int nameRes) {
        this.defaultPosition = nameRes;
    }

    public void setOnItemClickListener(ActionCallback<CountryCode> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(CountryCodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CountryCode item = data.get(position);
        holder.binding.tvCountryCode.setText(String.format("%s +%s",
                holder.itemView.getContext().getString(item.getNameRes()), item.getCode()));
        holder.binding.ivSelectTag.setVisibility(item.getNameRes() == defaultPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSuccess(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CountryCodeItemBinding binding;

        Holder(CountryCodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
