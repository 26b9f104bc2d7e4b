package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.user.model.TaskSelectEntity;

import app.binding.TaskSelectItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the task-state selector. The row whose id equals the selected id is highlighted; a tap
 * selects the row and hands its entity to the callback.
 */
public class TaskSelectAdapter extends RecyclerView.Adapter<TaskSelectAdapter.SelectViewHolder> {
    private final List<TaskSelectEntity> items = new ArrayList<>();
    private ActionCallback<TaskSelectEntity> onItemCallback;
    private String selectedId = "0";

    public List<TaskSelectEntity> items() {
        return items;
    }

    public void setOnItemCallback(ActionCallback<TaskSelectEntity> onItemCallback) {
        this.onItemCallback = onItemCallback;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectViewHolder(TaskSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        TaskSelectEntity entity = items.get(position);
        holder.binding.label.setText(entity.getName());
        boolean selected = entity.getId().equals(selectedId);
        holder.binding.label.setSelected(selected);
        holder.binding.label.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.colorPrimary : R.color.c_171717));
        holder.itemView.setOnClickListener(v -> {
            selectedId = entity.getId();
            notifyDataSetChanged();
            if (onItemCallback != null) {
                onItemCallback.onSuccess(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SelectViewHolder extends RecyclerView.ViewHolder {
        final TaskSelectItemBinding binding;

        SelectViewHolder(TaskSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
