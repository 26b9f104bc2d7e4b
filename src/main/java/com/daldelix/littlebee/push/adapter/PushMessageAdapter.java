/*
 * Binds each `PushMessageEntity` into a `push_message_item` row showing title, content, time and a
 * read-state label. Status 1 shows as read in grey at normal weight, and any other status shows as
 * unread in bold black. The activity changes a row's status and calls `setItem` to have it rebound
 * with the new look.
 */
package com.daldelix.littlebee.push.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.PushMessageEntity;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter;

import androidx.core.content.ContextCompat;

public class PushMessageAdapter extends BaseLoadmoreAdapter<PushMessageEntity, PushMessageAdapter.MessageViewHolder> {

    @Override
    public PushMessageAdapter.MessageViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PushMessageAdapter.MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.push_message_item, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull PushMessageAdapter.MessageViewHolder holder, int i) {
        PushMessageEntity pushMessageEntity = getItem(i);
        holder.titleView.setText(pushMessageEntity.getTitle());
        // The content text goes through `ZeroPadUtils.formatText` before display.
        holder.contentView.setText(ZeroPadUtils.formatText(pushMessageEntity.getContent()));
        holder.timeView.setText(pushMessageEntity.getNotice_time());
        // Both the label and the style are set on every bind whatever the status. Holders are
        // recycled, so a row that skipped either branch would keep the previous message's bold or
        // colour.
        holder.statusView.setText(pushMessageEntity.getStatus() == 1 ? "已读" : "未读");
        int color = pushMessageEntity.getStatus() == 1 ? R.color.c_757575 : R.color.black;
        boolean isBold = pushMessageEntity.getStatus() != 1;
        holder.statusView.getPaint().setFakeBoldText(isBold);
        holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), color));
    }

    /**
     * Looks up the four text views once, so binding does not search the view tree again.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView titleView;
        AppCompatTextView contentView;
        AppCompatTextView timeView;
        AppCompatTextView statusView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_message_title);
            contentView = itemView.findViewById(R.id.tv_message_content);
            timeView = itemView.findViewById(R.id.tv_message_data);
            statusView = itemView.findViewById(R.id.isRead);
        }
    }
}
