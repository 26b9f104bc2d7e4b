/*
 * Shows tags in a RecyclerView as toggleable chips and tracks which ones are selected. setTags
 * supplies the list, onBindViewHolder paints each chip from the shared selectedTags list, and
 * onTagClick changes that list and reports the new count to the SelectionListener. The tag with id
 * "39" is exclusive: choosing it clears every other choice, and choosing any other tag clears it.
 * Ordinary tags are capped at three. getSelectedIds and getSelectedTags read the same list that
 * clicks change.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import java.util.ArrayList;
import java.util.List;

public class TagSelectAdapter2 extends RecyclerView.Adapter<TagSelectAdapter2.TagViewHolder> {

    /**
     * Called after every click with the selection size, even when the click changed nothing; for
     * example, a fourth ordinary tag refused by the cap still reports 3.
     */
    public interface SelectionListener {
        void onSelectionChanged(int selectedCount);
    }

    // 标签数据
    private List<TagBean> tags;
    // 选择数量变化监听器
    private SelectionListener selectionListener;
    /**
     * True only while the exclusive tag is the single selection; the next ordinary-tag click uses
     * it to clear that selection first.
     */
    private boolean exclusiveMode = false;
    /**
     * Selection in click order; membership is tested with contains, so it depends on TagBean
     * equality.
     */
    private List<TagBean> selectedTags = new ArrayList<>();

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.view_item_tag, parent, false);
        return new TagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // tags must be non-null here; getItemCount returns 0 for null, so no bind happens before
        // setTags.
        TagBean item = tags.get(position);
        // 设置标签项的文本等信息
        holder.tagText.setText(item.getTag_name());


        // 根据选择状态设置标签项的样式
        if (selectedTags.contains(item)) {
            updateTagStyle(holder, true);
        } else {
            updateTagStyle(holder, false);
        }

        // 设置标签项的点击事件监听器
        holder.tagText.setOnClickListener(v -> onTagClick(item, holder, v));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    private void onTagClick(TagBean item, TagViewHolder holder, View view) {
        // 实现单选和多选逻辑：标签39只能单独选择
        if (TextUtils.equals("39", item.getTag_id()) ){
            if (selectedTags.contains(item)) {
                selectedTags.remove(item);
                exclusiveMode = false;
                updateTagStyle(holder, false);
            } else {
                // Clearing and notifying makes the next bind repaint the previously chosen chips
                // as unselected; this holder is also styled directly so the tap shows at once.
                selectedTags.clear();
                notifyDataSetChanged();
                selectedTags.add(item);
                exclusiveMode = true;
                updateTagStyle(holder, true);
            }
        } else  {
            if (exclusiveMode) {
                exclusiveMode = false;
                selectedTags.clear();
                notifyDataSetChanged();
            }
            // After an exclusive reset the list is empty, so the clicked tag is not in it and gets
            // added.
            if (selectedTags.contains(item)) {
                selectedTags.remove(item);
                updateTagStyle(holder, false);
            } else {
                // 如果选择的标签少于3个，则允许选择新的标签
                if (selectedTags.size() < 3) {
                    selectedTags.add(item);
                    updateTagStyle(holder, true);
                }
            }

        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedTags.size());
        }
    }

    private void updateTagStyle(TagViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.tagText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
            holder.tagText.setBackgroundResource(R.drawable.shape_tag_bg_selected);
        } else {
            holder.tagText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_title));
            holder.tagText.setBackgroundResource(R.drawable.shape_tag_bg_unselected);
        }
    }

    /**
     * Joins selected ids with commas in selection order, e.g. ids 5 then 12 give "5,12"; an empty
     * selection gives an empty string.
     */
    public String getSelectedIds() {
        StringBuffer stringBuffer = new StringBuffer();
        List<TagBean> items = selectedTags;
        // 获取当前选择的标签组合
        if (items.size() > 0) {
            for (TagBean item : items) {
                stringBuffer.append(item.getTag_id()).append(",");
            }
            if (!TextUtils.isEmpty(stringBuffer)) {
                // Drops the trailing comma left by the loop.
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }
        }
        return stringBuffer.toString();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        AutoSizeTextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_recycler_item_tag);
        }
    }


    /**
     * Stores the caller's list as is and repaints everything; selectedTags is kept, so chosen tags
     * stay highlighted if they appear in the new list.
     */
    public void setTags(List<TagBean> tagList) {
        this.tags = tagList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller affect what the adapter shows on the
     * next bind.
     */
    public List<TagBean> getSelectedTags() {
        return  selectedTags;
    }
}
