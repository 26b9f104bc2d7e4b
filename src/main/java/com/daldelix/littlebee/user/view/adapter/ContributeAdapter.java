/*
 * Binds invitee rows for a load-more list, each ContributeEntity giving an avatar, a name, a
 * status line and a data line, with rows reached through the BaseLoadmoreAdapter hooks
 * createItemViewHolder and bindItemViewHolder. The public blacklistMode flag picks one of two ways
 * to fill the status and data lines. It is read at bind time, so a change only shows on rows bound
 * afterwards. Tapping an avatar opens that user's personal page through UserNavigator.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.zenlanex.image.ImageLoader;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.user.model.ContributeEntity;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter;

/**
 * 邀请列表适配
 */
public class ContributeAdapter extends BaseLoadmoreAdapter<ContributeEntity, ContributeAdapter.ContributeViewHolder> {
    /**
     * When true, rows show a block reason and the user level instead of the invite status.
     */
    public boolean blacklistMode = false;

    @Override
    public void bindItemViewHolder(@NonNull ContributeViewHolder holderBase, int position) {
        ContributeEntity entity = getItem(position);
        ImageLoader.builder().with(holderBase.itemView).into(holderBase.avatarView).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).build().load(UrlConfig.toAbsoluteUrl(entity.getUser_avatar()));
        holderBase.nameView.setText(entity.getUser_name());
        if (!blacklistMode) {
            // Status is compared as a string; a value other than "0", "1" or "2" sets neither
            // text, so a reused row keeps what it showed before.
            switch (entity.getInvite_status()) {
                case "0"://未完成邀请任务
                    holderBase.statusView.setText("未完成邀请任务");
                    holderBase.dataView.setText(entity.getInvite_time());
                    break;
                case "1":
                    // Only positive bonuses get a leading plus sign. For example, bonus 5 becomes
                    // "+" followed by the formatted 5, while 0 gets no sign. The token name string
                    // is then appended.
                    String token = (entity.getProvide_bonus() > 0) ? "+" + ZeroPadUtils.formatNumber("" + entity.getProvide_bonus()) :
                            ZeroPadUtils.formatNumber("" + entity.getProvide_bonus());
                    holderBase.statusView.setText(token + holderBase.itemView.getContext().getResources().getString(R.string.token_name));
                    holderBase.dataView.setText("Lv" + entity.getUser_level());
                    break;
                case "2"://邀请任务已过期
                    holderBase.statusView.setText("邀请任务已过期");
                    holderBase.dataView.setText(entity.getInvite_time());
                    break;
            }
        } else {
            // Falls back to the fixed blacklist text when the block reason has no text.
            String text = ZeroPadUtils.hasText(entity.getBlock_reason()) ? entity.getBlock_reason() : "已列入黑名单";
            holderBase.statusView.setText(text);
            holderBase.dataView.setText("Lv" + entity.getUser_level());
        }
        // The lambda captures this row's entity, so the avatar opens the user most recently bound
        // to this holder.
        holderBase.avatarView.setOnClickListener(view -> openUserProfile(entity, view));
    }

    private static void openUserProfile(ContributeEntity entity, View view) {
        UserNavigator.openPersonal(view.getContext(), entity.getUser_id());
    }

    @Override
    public ContributeViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_frend_item, parent, false);
        return new ContributeViewHolder(root);
    }

    public class ContributeViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView avatarView;
        private AppCompatTextView nameView;
        private AppCompatTextView statusView;
        private AppCompatTextView dataView;

        public ContributeViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ivUser);
            nameView = itemView.findViewById(R.id.tvFriendName);
            statusView = itemView.findViewById(R.id.tvNotInite);
            dataView = itemView.findViewById(R.id.tvFriendData);
        }
    }
}
