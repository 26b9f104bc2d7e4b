package com.daldelix.littlebee.pointwar.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.pointwar.model.WarRankEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding.ViewItemRanklistBinding;
import app.binding.WarEmptyViewBinding;

/**
 * Rows of a territory war ranking. Type 2 rows are users (name and phone model), type 3 rows are
 * teams (name and member count); the signed-in user's row is highlighted. With no rows the list
 * shows the empty view.
 */
public class WarRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_EMPTY = 0;
    private static final int VIEW_RANK = 1;
    private final List<WarRankEntity> rankList = new ArrayList<>();
    private final RequestOptions avatarOptions = RequestOptions.circleCropTransform()
            .placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon);
    private int type = 2;
    private String userId = "";
    /** -1 while rows are shown. */
    private int emptyState = -1;

    public void setEmptyState(int state) {
        emptyState = state;
        rankList.clear();
        notifyDataSetChanged();
    }

    public void setRankList(List<WarRankEntity> list, boolean isLoadMore, int type, String userId) {
        this.type = type;
        this.userId = userId;
        emptyState = -1;
        // A load-more page is fetched from the start (LeaderBoard grows page_size), so every page
        // replaces the rows.
        rankList.clear();
        if (list != null) {
            for (WarRankEntity entity : list) {
                if (entity != null) {
                    rankList.add(entity);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setTileRankList(List<WarRankEntity> list, boolean isLoadMore, int type, String userId) {
        setRankList(list, isLoadMore, type, userId);
    }

    @Override
    public int getItemViewType(int position) {
        return rankList.isEmpty() ? VIEW_EMPTY : VIEW_RANK;
    }

    @Override
    public int getItemCount() {
        return rankList.isEmpty() ? (emptyState >= 0 ? 1 : 0) : rankList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_EMPTY) {
            return new EmptyHolder(WarEmptyViewBinding.inflate(inflater, parent, false));
        }
        return new RankHolder(ViewItemRanklistBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).binding.groupNullmsg.setText("暂无排名");
            return;
        }
        ViewItemRanklistBinding binding = ((RankHolder) holder).binding;
        WarRankEntity entity = rankList.get(position);
        Context context = binding.getRoot().getContext();
        binding.itemRank.setText(String.valueOf(entity.getSort() > 0 ? entity.getSort() : position + 1));
        binding.itemName.setText(entity.getUser_name());
        binding.itemModel.setText(type == 3 ? entity.getMember_count() + "名成员" : entity.getDevice_model());
        binding.itemScore.setText(entity.getTile_count() + "块");
        boolean isUser = userId != null && userId.equals(entity.getUser_id());
        int color = ContextCompat.getColor(context, isUser ? R.color.colorPrimary : R.color.c_171717);
        binding.itemName.setTextColor(color);
        binding.itemScore.setTextColor(color);
        Glide.with(context).load(UrlConfig.toAbsoluteUrl(entity.getUser_avatar())).apply(avatarOptions).into(binding.itemIcon);
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        final ViewItemRanklistBinding binding;

        RankHolder(ViewItemRanklistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {
        final WarEmptyViewBinding binding;

        EmptyHolder(WarEmptyViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
