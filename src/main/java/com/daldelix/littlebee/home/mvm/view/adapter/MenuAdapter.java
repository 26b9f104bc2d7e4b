/*
 * Shows a list of menu entries, each with an icon, a title and a new-message marker. A marker is
 * shown only when the entry has its own tag and the app-wide flag in AppCatch is set. Tapping an
 * entry may clear that flag and passes the entry's menu name to the listener. It then rebinds all
 * rows so every marker follows the new flag.
 */
package com.daldelix.littlebee.home.mvm.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.home.model.entity.MineMenuEntity;

import java.util.List;

/**
 * 菜单adapter
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Replaced by setMenus without copying; null means there are no rows.
     */
    private List<MineMenuEntity> menus;

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView newTag; //是否为新消息
        ImageView iconImage; //menu图标
        TextView titleText; //menu标题

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            //初始化控件
            newTag = itemView.findViewById(R.id.tagNew);
            iconImage = itemView.findViewById(R.id.ivMenuIcon);
            titleText = itemView.findViewById(R.id.tvTitle);
        }
    }


    /**
     * A tag other than "POINT_MSG" clears the shared flag, which hides every marker. A "POINT_MSG"
     * entry leaves the flag, and so its marker, as it was.
     */
    private void onMenuClick(MineMenuEntity menuItem, View v) {
        if (ZeroPadUtils.isNotEmpty(menuItem.getNewTags()) &&
                !menuItem.getNewTags().equals("POINT_MSG")) {
            AppCatch.setHasNewMsg(false);
        }
        if (clickListener != null) {
            clickListener.onSuccess(menuItem.getMenuName());
        }
        // A full refresh is needed because the flag change affects every row, not just the tapped
        // one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MineMenuEntity menuItem = menus.get(position);
        holder.iconImage.setImageResource(menuItem.getIconid());
        holder.titleText.setText(menuItem.getMenuName());

        // INVISIBLE is used rather than GONE so the marker keeps its space and titles do not shift
        // when it toggles.
        if (ZeroPadUtils.isNotEmpty(menuItem.getNewTags()) && AppCatch.getNewMsg()) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            onMenuClick(menuItem, v);
        });
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new MenuViewHolder(view);
    }

    public void setMenus(List<MineMenuEntity> menuEntities) {
        this.menus = menuEntities;
        notifyDataSetChanged();
    }

    /**
     * Receives getMenuName() of the tapped entry. While it is null, a tap only updates the marker
     * state.
     */
    private ActionCallback<Integer> clickListener;

    public void setOnMenuClickListener(ActionCallback<Integer> callback) {
        this.clickListener = callback;
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

}
