/*
 * Lists location tags as single-select chips. A tap stores the tapped row's adapter position in
 * selectedPosition and rebinds every row so only that position gets the selected colours. It then
 * passes the tapped PhotoLocationEntity to the listener.
 */
package com.daldelix.littlebee.home.mvm.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.home.model.entity.PhotoLocationEntity;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    /**
     * 当前选中item的index，-1为未选中
     */
    private int selectedPosition = -1;
    /**
     * 标签信息
     */
    private List<PhotoLocationEntity> tags;

    /**
     * item标签的点击事件
     */
    private void onTagClick(TagViewHolder holder, PhotoLocationEntity entity, View v) {
        // Example: tapping the third tag sets selectedPosition to 2. The full refresh then styles
        // the old selection as unselected and the new one as selected.
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onSuccess(entity);
        }
    }

    private void updateTagStyle(TagViewHolder holder, boolean isActive) {
        if (isActive) {
            holder.tagText.setTextColor(BeeApplication.getInstance().getResources().getColor(R.color.text_white));
            holder.tagText.setBackgroundResource(R.drawable.shape_tag_bg_selected);
        } else {
            holder.tagText.setTextColor(BeeApplication.getInstance().getResources().getColor(R.color.text_title));
            holder.tagText.setBackgroundResource(R.drawable.shape_tag_bg_unselected);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // The style depends on whether the holder's adapter position equals selectedPosition, so
        // while it is -1 nothing is highlighted.
        updateTagStyle(holder, holder.getAdapterPosition() == selectedPosition);
        PhotoLocationEntity entity = tags.get(position);
        holder.tagText.setText(entity.getDesc());
        holder.tagText.setOnClickListener(v -> onTagClick(holder, entity, v));
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_tag, parent, false);
        return new TagViewHolder(view);
    }

    /**
     * selectedPosition is not reset here, so the same index stays highlighted in the new list.
     */
    public void setTags(List<PhotoLocationEntity> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        AutoSizeTextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_recycler_item_tag);
        }
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Called after the selection has been restyled. It may be null, in which case a tap only
     * changes the selection.
     */
    private ActionCallback<PhotoLocationEntity> clickListener;

    public void setItemClickListener(ActionCallback clickListener) {
        this.clickListener = clickListener;
    }

}
