/*
 * Binds token-change history rows for a load-more list whose item type D is either TokenInfoBean
 * or FindItemBean. createItemViewHolder inflates view_item_token, and TokenHistoryViewHolder
 * caches its four views. bindItemViewHolder then fills in the reason, the time and a signed,
 * colored score, sets the unread dot according to the item type, and wires the row click to
 * dispatchItemClick. That method passes the item on to itemClickListener.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.model.entity.FindItemBean;
import com.daldelix.littlebee.shop.model.TokenInfoBean;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter;

import app.util.AndroidExtKt;

public class TokenHistoryAdapter<D> extends BaseLoadmoreAdapter<D,TokenHistoryAdapter.TokenHistoryViewHolder> {

    /**
     * Reports one click twice to the same listener: first as onItemClick with the item, then as
     * onItemChildClick with the item and the adapter position captured when the row was bound.
     * Nothing is sent when no listener is set.
     */
    private void dispatchItemClick(D data, int pct,View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data);
            itemClickListener.onItemChildClick(data,pct);
        }
    }

    @Override
    public void bindItemViewHolder(@NonNull TokenHistoryViewHolder holder, int position) {
        final D data = getItem(position);
        if(data instanceof TokenInfoBean){
            TokenInfoBean tokenInfoBean= (TokenInfoBean) data;
            holder.reasonText.setText(tokenInfoBean.getChange_reason());
            holder.timeText.setText(tokenInfoBean.getChange_time());
            int score = tokenInfoBean.getChange_score();
            // Positive scores get an explicit plus sign and colorSecond, e.g. 5 becomes "+5"; zero
            // and negatives keep their own form, e.g. 0 as "0" and -3 as "-3", and are shown in
            // colorRed.
            String text = score > 0 ? String.format("%+d", score) : String.valueOf(score);
            if (score > 0) {
                holder.scoreText.setTextColor(AndroidExtKt.getColor(holder.itemView.getContext(), R.color.colorSecond));
            } else {
                holder.scoreText.setTextColor(AndroidExtKt.getColor(holder.itemView.getContext(), R.color.colorRed));
            }

            holder.scoreText.setText(text);

            // Token records carry no read flag, so the dot is always hidden for them.
            holder.unreadDot.setVisibility(View.GONE);


        }else if(data instanceof FindItemBean){
            FindItemBean findItemBean= (FindItemBean) data;
            holder.reasonText.setText(findItemBean.getChange_reason());
            holder.timeText.setText(findItemBean.getChange_time());
            int score = findItemBean.getChange_score();
            String text = score > 0 ? String.format("%+d", score) : String.valueOf(score);
            if (score > 0) {
                holder.scoreText.setTextColor(AndroidExtKt.getColor(holder.itemView.getContext(), R.color.colorSecond));
            } else {
                holder.scoreText.setTextColor(AndroidExtKt.getColor(holder.itemView.getContext(), R.color.colorRed));
            }
            holder.scoreText.setText(text);

            // The dot is hidden only when is_read is exactly "1"; any other value, including null,
            // shows it.
            if("1".equals(findItemBean.getIs_read())){
                holder.unreadDot.setVisibility(View.GONE);
            }else{
                holder.unreadDot.setVisibility(View.VISIBLE);
            }
        }


        holder.itemView.setOnClickListener(v -> dispatchItemClick(data,position,v));

    }

    /**
     * Holds the row's views, looked up once by id, so rebinding does not search the layout again.
     */
    static class TokenHistoryViewHolder  extends RecyclerView.ViewHolder {

        AppCompatTextView timeText,reasonText,scoreText;
        AppCompatImageView unreadDot;
        public TokenHistoryViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.tv_recycler_item_time_token);
            reasonText = v.findViewById(R.id.tv_recycler_item_content_token);
            scoreText = v.findViewById(R.id.tv_recycler_item_count_token);
            unreadDot=v.findViewById(R.id.iv_point_token);
        }
    }

    @Override
    public TokenHistoryViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_token, parent, false);
        return new TokenHistoryViewHolder(view);
    }

}
