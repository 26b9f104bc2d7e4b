/*
 * Lists MenuTitleEntity items as centred text rows and passes a tapped entity to an
 * ActionCallback. Each entity's number is read one of two ways: when getIsid is true it is shown
 * as a literal number, otherwise it is looked up as a string resource id. Rows of the first kind
 * also show the second text view and make their text selectable.
 */
package com.daldelix.littlebee.beetask.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.beetask.model.MenuTitleEntity;

import java.util.List;

public class MenuTitleAdapter extends RecyclerView.Adapter<MenuTitleAdapter.MenuViewHolder> {

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private TextView idsView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            idsView  = itemView.findViewById(R.id.tv_ids);
        }
    }

    private List<MenuTitleEntity> entities;
    private ActionCallback<MenuTitleEntity> listener;

    /**
     * Only onSuccess is used; taps made before a listener is set are ignored.
     */
    private void onMenuClicked(MenuTitleEntity entity, View view) {
        if (listener != null) {
            listener.onSuccess(entity);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        final MenuTitleEntity  entity = entities.get(position);
        // For id entries the number itself is shown, e.g. 10234 is displayed as "10234"; otherwise
        // it must be a valid string resource id, since getString throws for an unknown id.
        if (entity.getIsid()){
            holder.idsView.setVisibility(View.VISIBLE);
            // Visibility and selectability are set in both branches, so a recycled row never keeps
            // the other kind's state.
            holder.textView.setTextIsSelectable(true);
            holder.textView.setText(entity.getNumber()+"" );

        }else {
            holder.idsView.setVisibility(View.GONE);
            holder.textView.setTextIsSelectable(false);
            holder.textView.setText(holder.textView.getContext().getResources().getString(entity.getNumber()));
        }
        // The listener is registered again on each bind so it always points at the entity now
        // shown.
        holder.textView.setOnClickListener(view -> onMenuClicked(entity, view));
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_center_item,parent,false);
        return new MenuViewHolder(view);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setEntities(List<MenuTitleEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    public void setOnMenuClickListener(ActionCallback<MenuTitleEntity> listener) {
        this.listener = listener;
    }
}
