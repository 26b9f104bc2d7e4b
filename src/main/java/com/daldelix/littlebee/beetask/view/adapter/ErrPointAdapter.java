/*
 * Shows TaskErrPoint entries as an accordion in which at most one entry is expanded; each row is
 * an ExpandItemBinding with a title, an arrow icon and a child body. The expanded entry is
 * remembered only by its description string in expandedDesc, so entries sharing a description
 * expand and collapse together. A click toggles that string, assigns an arrow animation and calls
 * notifyDataSetChanged. onBindViewHolder then recomputes the icon and the child visibility for
 * every row from expandedDesc.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.TaskErrPoint;

import app.binding.ExpandItemBinding;

import java.util.List;

public class ErrPointAdapter extends RecyclerView.Adapter<ErrPointAdapter.ErrPointViewHolder> {

    private List<TaskErrPoint> points;
    /**
     * Quarter turn about the view centre, assigned to the arrow when an entry opens;
     * collapseAnimation is the reverse turn.
     */
    private RotateAnimation expandAnimation = new RotateAnimation(
            0,
            90,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
    );
    private RotateAnimation collapseAnimation = new RotateAnimation(
            90,
            0,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
    );

    /**
     * Description of the currently expanded point, compared with equals in both the click handler
     * and bind.
     */
    private String expandedDesc = "";

    private void onPointClicked(TaskErrPoint point, ErrPointViewHolder holder, View view) {
        // Clicking the expanded entry collapses it. Clicking any other entry makes it the single
        // expanded one, and the previously open row collapses on the following rebind.
        if (expandedDesc.equals(point.getDesc())) {
            expandedDesc = "";
            holder.binding.ivExArrow.setAnimation(collapseAnimation);
        } else {
            expandedDesc = point.getDesc();
            holder.binding.ivExArrow.setAnimation(expandAnimation);
            // Bind also sets the body for visible rows; setting it here fills the child before the
            // redraw.
            holder.binding.rlExChild.setBody(point.getChild());
        }
        // A full refresh is needed because the previously expanded row, anywhere in the list, must
        // be rebound to collapse.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ErrPointViewHolder holder, int position) {
        final TaskErrPoint point = points.get(position);
        // The icon and the visibility come from the same comparison, so they stay in step.
        final int imgRes = expandedDesc.equals(point.getDesc())
                ? R.mipmap.ic_expand_open
                : R.mipmap.ic_expand_close;
        holder.binding.ivExArrow.setImageResource(imgRes);
        holder.binding.tvExpandTitle.setText(point.getDesc());
        final int visibility = expandedDesc.equals(point.getDesc())
                ? View.VISIBLE
                : View.GONE;
        holder.binding.rlExChild.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            holder.binding.rlExChild.setBody(point.getChild());
        }
        // The listener captures this bind's point and holder; rebinding a recycled holder replaces
        // it.
        holder.binding.btnView.setOnClickListener(view -> onPointClicked(point, holder, view));
    }

    /**
     * 设置数据
     *
     * @param points 数据列表
     */
    public void setPoints(List<TaskErrPoint> points) {
        this.points = points;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ErrPointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ErrPointViewHolder(ExpandItemBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public int getItemCount() {
        return points == null ? 0 : points.size();
    }

    /**
     * Holder that keeps the generated binding for one row.
     */
    class ErrPointViewHolder extends RecyclerView.ViewHolder {
        ExpandItemBinding binding;

        public ErrPointViewHolder(@NonNull ExpandItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }

}
