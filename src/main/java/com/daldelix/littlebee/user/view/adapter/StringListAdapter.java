/*
 * Lists login numbers as plain text rows and hands the tapped number to an ActionCallback through
 * onSuccess. The list comes from setNumbers. While the callback is null, taps do nothing.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;

import java.util.List;

/**
 * 登录号码列表适配
 */
public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
    private List<String> numbers;
    private ActionCallback<String> onNumberClickListener;

    private void onNumberClicked(String item, View view) {
        if (onNumberClickListener != null) {
            onNumberClickListener.onSuccess(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, int position) {
        String number = numbers.get(position);
        holder.numberView.setText(number);
        // The lambda captures this row's string, so the callback receives the shown text, not a
        // position.
        holder.itemView.setOnClickListener(view -> onNumberClicked(number, view));
    }

    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_login_numbers_item, parent, false);
        return new StringViewHolder(root);
    }

    /**
     * Stores the list without notifying the adapter, so rows appear only if the caller refreshes
     * the adapter or sets the list before it is attached.
     */
    public void setNumbers(List<String> numbers_) {
        this.numbers = numbers_;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return (numbers == null) ? 0 : numbers.size();
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {
        private TextView numberView;

        public StringViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tvNumbers);
        }
    }
}
