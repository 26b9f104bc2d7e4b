package com.daldelix.littlebee.pointwar.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.pointwar.model.WarRewardEntity;

import java.util.ArrayList;
import java.util.List;

import app.binding.WarIconItemBinding;

/**
 * The team reward tiers of the territory war: each shows its icon and "N块地 +M金币"; tiers not yet
 * reached are dimmed. The caller notifies after setData.
 */
public class TaskIconAdapter extends RecyclerView.Adapter<TaskIconAdapter.IconHolder> {
    private final Context context;
    private final List<WarRewardEntity> rewards = new ArrayList<>();

    public TaskIconAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WarRewardEntity> data) {
        rewards.clear();
        if (data != null) {
            rewards.addAll(data);
        }
    }

    @NonNull
    @Override
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconHolder(WarIconItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        WarRewardEntity reward = rewards.get(position);
        holder.binding.rewardDesc.setText(String.format("%s块地 +%s金币", reward.getTiles(), reward.getToken()));
        holder.binding.getRoot().setAlpha(reward.isIs_reached() ? 1f : 0.4f);
        Glide.with(context).load(UrlConfig.toAbsoluteUrl(reward.getReward_pic()))
                .placeholder(R.mipmap.app_icon).into(holder.binding.taskIcon);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        final WarIconItemBinding binding;

        IconHolder(WarIconItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
