/*
 * Binds a list of either TaskTargetInfoEntity or TaskImageBarrageEntity items into rows that each
 * show a title, a count text and a disabled SeekBar used as a read-only bar. The generic item type
 * is checked per row with instanceof, so one adapter serves both lists, and items of any other
 * type leave the recycled row showing whatever it last displayed. setItems replaces the list and
 * redraws everything. Every row inflates the same layout through AgreeStateViewHolder.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.TaskImageBarrageEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskTargetInfoEntity;

import java.util.List;

public class AgreeStateAdapter<D,VH extends AgreeStateAdapter.AgreeStateViewHolder> extends RecyclerView.Adapter<VH> {

    private List<D> items;

    /**
     * @param holder viewHolder
     * @param position position
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Rows are only bound after setItems has supplied a list, because getItemCount reports 0
        // while items is null.
        final D item = items.get(position);
        if (item instanceof TaskTargetInfoEntity){
            TaskTargetInfoEntity entity = (TaskTargetInfoEntity) items.get(position);
            holder.titleView.setText(entity.getTag_name());
            int number = (int)entity.getTagged_count();
            // The count text is the percentage as Java prints it, a percent sign, then the tagged
            // count truncated to int in parentheses with a literal suffix.
            holder.countView.setText(entity.getTagged_per()+"%" +"("+number+"票"+")" );
            int agreeProcess = 0;
            // Percentages below 1, including 0, are raised to 1 so a sliver of bar always shows;
            // other values are truncated, e.g. 0.4 becomes 1 and 67.9 becomes 67.
            if(entity.getTagged_per() < 1){
                agreeProcess = 1;
            }else{
                agreeProcess = (int)entity.getTagged_per();
            }
            holder.progressBar.setProgress(agreeProcess);
            // Disabled so the user cannot drag the bar; it only displays the value.
            holder.progressBar.setEnabled(false);

            Drawable d =null;
            // Agreed takes precedence over the user's own tag, so an entity flagged both ways gets
            // the agreed drawable.
            if(entity.isTag_is_agreed()){
                d = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.seekbar_agreed_bg);
            }else if(entity.isUser_is_tagged()){
                d = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.seekbar_current_agree_bg);
            }else {
                d = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.seekbar_unagree_bg);
            }
            // The drawable is set on every bind because rows are recycled and would otherwise keep
            // the previous row's style.
            holder.progressBar.setProgressDrawable(d);
        }
        else if (item instanceof TaskImageBarrageEntity){
            TaskImageBarrageEntity entity = (TaskImageBarrageEntity) items.get(position);
            holder.titleView.setText(entity.getReason_desc());
            holder.countView.setText(String.format("%s人",entity.getNumber()));
            // Barrage rows always show a full bar in the agreed style; only the title and the
            // count vary.
            holder.progressBar.setProgress(100);
            holder.progressBar.setEnabled(false);
            Drawable d =ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.seekbar_agreed_bg);
            holder.progressBar.setProgressDrawable(d);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_agreestate_item,parent,false);
        // The base AgreeStateViewHolder is cast to VH, so a VH subclass gets no extra setup here.
        return (VH) new AgreeStateAdapter.AgreeStateViewHolder(view);
    }

    public void setItems(List<D> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0:items.size();
    }


    /**
     * Inner holder that caches the row's views; the fields are package-visible so the adapter can
     * bind them directly.
     */
    public class AgreeStateViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        TextView titleView;
        TextView countView;
        SeekBar progressBar;

        public AgreeStateViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_item_tag_agreestate);
            titleView = itemView.findViewById(R.id.tv_item_tag_text_agreestate);
            countView = itemView.findViewById(R.id.tv_agree_agreestate);
            progressBar = itemView.findViewById(R.id.sb_item_agreestate);
        }
    }




}
