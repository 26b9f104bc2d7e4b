/*
 * Single-choice tag grid in which each TagBean is a chip whose width is derived from the screen
 * width. Tapping a chip makes it the only highlighted one and reports it through an
 * ActionCallback. The selected index lives in selectedPosition, where -1 means none, and every
 * change calls notifyDataSetChanged so bind restyles every chip. The adapter also keeps its
 * attached RecyclerView so that getItemRects can collect the on-screen rectangles of chips that
 * are laid out. That rectangle cache is cleared on each selection and on new data.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.beetask.model.entity.TagBean;
import com.daldelix.littlebee.utils.DoubleClickGuard;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import java.util.ArrayList;
import java.util.List;

public class TagSelectAdapter extends RecyclerView.Adapter<TagSelectAdapter.TagSelectViewHolder> {

    private List<TagBean> tags;
    private ActionCallback<TagBean> listener;
    /**
     * -1 marks no selection because it matches no adapter position.
     */
    private int selectedPosition = -1;
    //记录每个标签的位置信息
    private List<Rect> itemRects = new ArrayList<>();
    /**
     * Set only between attach and detach; while it is null, getItemRects returns an empty list.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }


    private void onTagClicked(TagSelectViewHolder holder, int position, View v) {
        // Repeat taps caught by DoubleClickGuard are dropped before any state changes.
        if (DoubleClickGuard.isDoubleClick(v)) {
            return;
        }
        // The holder's adapter position at click time becomes the selection.
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();
        // The rectangles are cleared because the relayout after the refresh can move chips.
        itemRects.clear();
        if (listener != null) {
            // The callback receives the tag at the position captured when the row was bound.
            listener.onSuccess(tags.get(position));
        }
    }

    /**
     * 更新选中
     *
     * @param holder   标签holder
     * @param selected 是否选中
     */
    private void updateSelection(TagSelectViewHolder holder, boolean selected) {
        if (selected) {
            // Colours are read from the application's resources rather than from the view's
            // context.
            holder.text.setTextColor(BeeApplication.getInstance().getResources().getColor(R.color.text_white));
            holder.container.setBackgroundResource(R.drawable.shape_tag_bg_selected);
        } else {
            holder.text.setTextColor(BeeApplication.getInstance().getResources().getColor(R.color.text_title));
            holder.container.setBackgroundResource(R.drawable.shape_tag_bg_unselected);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull TagSelectViewHolder holder, int position) {
        // A chip counts as selected only when its current adapter position equals
        // selectedPosition.
        final boolean selected = holder.getAdapterPosition() == selectedPosition;
        updateSelection(holder, selected);
        holder.text.setText(tags.get(position).getTag_name());

        // The listener is replaced on every bind, so the position it carries is the one from the
        // latest bind.
        holder.text.setOnClickListener(v -> onTagClicked(holder, position, v));
    }

    @NonNull
    @Override
    public TagSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_item_photo, parent, false);
        // Each chip is half of the screen width left after subtracting 180dp, e.g. a 1080px screen
        // at density 3 gives (1080 - 540) / 2 = 270px.
        view.getLayoutParams().width = (DensityUtils.screenWidth - DensityUtils.dpToPx(180)) / 2;
        return new TagSelectViewHolder(view);
    }

    public void setTags(List<TagBean> tags) {
        itemRects.clear();
        this.tags = tags;
        // New data always starts with no chip selected.
        selectedPosition = -1;
        //数据改变之后不存在选中状态
        notifyDataSetChanged();
    }

    //获取所有位置信息
    public List<Rect> getItemRects() {
        // The list is rebuilt on every call from the holders currently laid out; positions without
        // a holder are skipped.
        itemRects.clear();
        if (recyclerView != null) {
            for (int i = 0; i < getItemCount(); i++) {
                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                if (vh != null) {
                    Rect rect_item = new Rect();
                    //获取item相对于屏幕坐标
                    if (vh.itemView.getGlobalVisibleRect(rect_item)) {
                        itemRects.add(rect_item);
                    }
                }
            }
        }
        // Returns the adapter's own list, which the next clear empties.
        return itemRects;
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public void setOnTagSelectListener(ActionCallback<TagBean> listener) {
        this.listener = listener;
    }

    static class TagSelectViewHolder extends RecyclerView.ViewHolder {
        AutoSizeTextView text;
        ViewGroup container;

        public TagSelectViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_reason_photo);
            container = itemView.findViewById(R.id.ll_container);
        }

    }
}
