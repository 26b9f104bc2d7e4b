/*
 * Shows a single-choice list where a check box marks the selected row and tapping a row moves the
 * mark there. The selection is an index into the item list, starting at 0. getSelectedValue
 * returns the item at that index, or 0 when the list is null or too short.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.ViewTypeFeedbackBinding;

import java.util.List;

/**
 * 单选列表适配
 */
public class NumberSelectAdapter extends RecyclerView.Adapter<NumberSelectAdapter.NumberSelectViewHolder> {
    private List<Integer> items;
    private int selectedIndex = 0;

    /**
     * Rebinds every row so the old mark hides and the new one shows.
     */
    private void onItemSelected(int position, View view) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    public int getSelectedValue() {
        // Guards a null list and an index past the end, which can follow setItems with a shorter
        // list because selectedIndex is not reset there.
        if (items != null && items.size() > selectedIndex) {
            return items.get(selectedIndex);
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull NumberSelectViewHolder holder, int position) {
        int feedback = items.get(position);
        // The Integer goes to TextView.setText(int), which treats it as a string resource id, so
        // each item must be a resource id.
        holder.binding.feedbackText.setText(feedback);
        holder.binding.checkBox.setVisibility((selectedIndex == position) ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(view -> onItemSelected(position, view));
    }

    @NonNull
    @Override
    public NumberSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewTypeFeedbackBinding binding = ViewTypeFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NumberSelectViewHolder(binding);
    }

    public static class NumberSelectViewHolder extends RecyclerView.ViewHolder {
        private ViewTypeFeedbackBinding binding;

        public NumberSelectViewHolder(ViewTypeFeedbackBinding binding_) {
            super(binding_.getRoot());
            this.binding = binding_;
        }
    }

    public void setItems(List<Integer> items_) {
        this.items = items_;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
}
