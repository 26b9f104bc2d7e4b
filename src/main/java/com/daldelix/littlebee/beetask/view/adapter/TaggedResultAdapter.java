/*
 * Shows at most the first three TaskTargetInfoEntity entries as ranked rows. Each row has a
 * coloured oval marker and a text made of the vote count and the tag name. getItemCount caps the
 * count at three, which keeps bind within the three marker colours its switch handles.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.TaskTargetInfoEntity;

import java.util.ArrayList;

public class TaggedResultAdapter extends RecyclerView.Adapter<TaggedResultAdapter.TaggedResultViewHolder>{

    private ArrayList<TaskTargetInfoEntity> entities;

    @Override
    public void onBindViewHolder(@NonNull TaggedResultViewHolder holder, int position) {

        TaskTargetInfoEntity entity =  entities.get(position);
        // The position picks the marker drawable: 0, 1 and 2 each map to a different oval.
        switch (position){
            case 0 :
                holder.iconView.setBackgroundResource(R.drawable.shape_blue_oval);
                break;
            case 1:
                holder.iconView.setBackgroundResource(R.drawable.shape_purple_oval);
                break;
            case 2:
                holder.iconView.setBackgroundResource(R.drawable.shape_darkred_oval);
                break;
        }

        // The count is truncated to int before formatting, e.g. 12.0 gives "12" followed by the
        // literal suffix, a space and the tag name.
        holder.nameView.setText(String.format("%s票 %s", (int)entity.getTagged_count(),entity.getTag_name()));
    }

    @NonNull
    @Override
    public TaggedResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_resutl_tag_item,parent,false);
        return new TaggedResultViewHolder(view);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setEntities(ArrayList<TaskTargetInfoEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Null gives 0, sizes 0 to 3 pass through unchanged, and larger lists are capped at 3.
        return entities == null? 0 : entities.size()<=3?entities.size():3;
    }

    public class TaggedResultViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView nameView;

        public TaggedResultViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView  = itemView.findViewById(R.id.iv_tag_item);
            nameView = itemView.findViewById(R.id.tv_tag_name);

        }
    }
}
