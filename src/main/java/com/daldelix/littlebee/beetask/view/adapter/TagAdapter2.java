/*
 * Displays TagBean chips and colours each one by whether it appears in two other lists, matched by
 * tag id rather than by object identity. Every bind first resets the chip to the unselected look,
 * then applies the selected-list style, then the partial-list style. A tag found in both lists
 * therefore ends up with the partial style. setTagLists supplies all three lists together and
 * redraws, and the adapter has no click handling of its own.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import java.util.List;

public class TagAdapter2 extends RecyclerView.Adapter<TagAdapter2.TagItemViewHolder> {

    private List<TagBean> tags;
    private List<TagBean> selectedTags;
    private List<TagBean> partialTags;

    /**
     * Two-state styling helper; its selected drawable is the same one the partial list uses in
     * bind.
     */
    private void updateTagStyle(TagItemViewHolder holder, boolean selected) {
        if (selected) {
            holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
            holder.textView.setBackgroundResource(R.drawable.shape_tag_bg_selected);
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_title));
            holder.textView.setBackgroundResource(R.drawable.shape_tag_bg_unselected);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TagItemViewHolder holder, int position) {
        final TagBean tagBean = tags.get(position);
        holder.textView.setText(tagBean.getTag_name());
        // The reset comes first because the holder may be recycled from a highlighted chip.
        holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_title));
        holder.textView.setBackgroundResource(R.drawable.shape_tag_bg_unselected);
        if (selectedTags != null) {
            // Linear scan on each bind, so one bind costs the combined size of both lists; the
            // shown tag's id must be non-null because equals is called on it.
            for (TagBean item : selectedTags) {
                if (tagBean.getTag_id().equals(item.getTag_id())) {
                    holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
                    holder.textView.setBackgroundResource(R.drawable.bg_red_btn_c4);
                }
            }
        }
        // Runs after the selected loop, so its style overrides the selected one.
        if(partialTags!=null){
            for (TagBean item : partialTags) {
                if (tagBean.getTag_id().equals(item.getTag_id())) {
                    holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
                    holder.textView.setBackgroundResource(R.drawable.shape_tag_bg_selected);
                }
            }
        }
    }

    @NonNull
    @Override
    public TagItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_item_tag, parent, false);
        return new TagItemViewHolder(view);
    }

    /**
     * Either filter list may be null and is then skipped; a null tags list shows nothing.
     */
    public void setTagLists(List<TagBean> tags, List<TagBean> selectedTags,List<TagBean> partialTags) {
        this.tags = tags;
        this.selectedTags = selectedTags;
        this.partialTags = partialTags;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }


    /**
     * Static holder whose chip is an AutoSizeTextView.
     */
    static class TagItemViewHolder extends RecyclerView.ViewHolder {
        AutoSizeTextView textView;

        public TagItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_recycler_item_tag);
        }

    }
}
