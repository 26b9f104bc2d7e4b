/*
 * Thumbnail strip in which each image path becomes a 40dp-wide cell whose background shows whether
 * it is the selected index. selectedPosition is shared between click handling and binding. Every
 * change goes through setSelectedPosition, which redraws all cells so that both the old and the
 * new highlight update. setPaths resets the selection to the first thumbnail. A tap moves the
 * highlight and then reports the index to OnPositionClickListener.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;

import app.binding.GellaryBarItemBinding;

import java.util.List;

public class ThumbImageAdapter extends RecyclerView.Adapter<ThumbImageAdapter.ThumbViewHolder> {

    /**
     * Callback that receives the tapped position.
     */
    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

    private List<String> paths;              //图片数据源
    private int selectedPosition;            //选中的位置索引
    private OnPositionClickListener listener;//点击监听

    public ThumbImageAdapter() {
        // Stable ids must be declared before observers register, which setting them in the
        // constructor ensures.
        setHasStableIds(true);
    }

    private void onItemClicked(int position, View view) {
        // The highlight moves before the listener runs, so the listener sees the new selection
        // already applied.
        setSelectedPosition(position);
        listener.onPositionClick(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        //根据是否是被选中设置颜色
        int color = selectedPosition == position ? R.color.colorPrimary : R.color.black;
        // colorPrimary marks the selected cell and black all others; the image is then loaded into
        // the cell and the click listener is bound with this bind's position.
        holder.binding.container.setBackgroundColor(ContextCompat.getColor(
                holder.binding.container.getContext(),
                color
        ));
        //加载图片
        ImageLoader
                .builder()
                .targetView(holder.itemView)
                .imageView(holder.binding.itemImage)
                .build()
                .load(paths.get(position));
        //设置点击事件
        holder.itemView.setOnClickListener(
                v -> onItemClicked(position, v));
    }

    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ThumbViewHolder result = new ThumbViewHolder(GellaryBarItemBinding
                .inflate(LayoutInflater.from(parent.getContext())));
        // The cell width is fixed at 40dp converted to pixels, and its height fills the strip.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                DensityUtils
                        .dpToPx(40), ViewGroup.LayoutParams.MATCH_PARENT);
        result.itemView.setLayoutParams(params);
        return result;
    }


    public void setPaths(List<String> paths) {
        this.paths = paths;
        // New paths always reset the selection to index 0, even when the list is empty.
        setSelectedPosition(0);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because the previously highlighted cell is not tracked here.
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnPositionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths == null ? 0 : paths.size();
    }

    /**
     * Static holder that keeps the generated binding for one cell.
     */
    static class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ThumbViewHolder(@NonNull GellaryBarItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        GellaryBarItemBinding binding;
    }
}
