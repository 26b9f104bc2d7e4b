package com.daldelix.littlebee.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.binding.InviteHeadBinding;

/**
 * Invite reward summary: number of invited friends, total bonus and yesterday's bonus. The eye icon
 * folds the two reward rows away and back.
 */
public class InviteRewardView extends LinearLayout {
    private final InviteHeadBinding binding;
    private boolean expanded;

    public InviteRewardView(Context context) {
        this(context, null);
    }

    public InviteRewardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = InviteHeadBinding.inflateInto(LayoutInflater.from(context), this);
        binding.sizeTitleText.setText("邀请蜂友");
        binding.totalRewardTitleText.setText("累计奖励");
        binding.yesterdayTitleText.setText("昨日奖励");
        binding.seeIcon.setOnClickListener(v -> setExpanded(!expanded));
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        binding.allRewardLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.yesterdayRewardLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.allRewardText.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.yesterdayRewardText.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public void setRewardData(String invites, String totalBonus, String yesterdayBonus) {
        binding.friendSizeText.setText(invites);
        binding.allRewardText.setText(totalBonus);
        binding.yesterdayRewardText.setText(yesterdayBonus);
    }
}
