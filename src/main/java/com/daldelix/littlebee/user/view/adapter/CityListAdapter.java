/*
 * Shows a list of cities in a RecyclerView, one row per CityEntity, with the city name in an
 * auto-sizing text view and its getShowValus text beside it. The list stays null until setCities
 * supplies one, and getItemCount reports zero until then, so binding never reads a null list.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.model.CityEntity;
import com.daldelix.littlebee.widget.AutoSizeTextView;

import java.util.List;

/**
 * 城市列表适配
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {

    /**
     * Held by reference as passed to setCities; the adapter never copies it.
     */
    private List<CityEntity> cities;

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        CityEntity city = cities.get(position);
        holder.cityView.setText(city.getCityName());
        holder.cityTokenView.setText(city.getShowValus());
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_extra_cityitem, parent, false);
        return new CityViewHolder(root);
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityTokenView;
        public AutoSizeTextView cityView;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityTokenView = itemView.findViewById(R.id.tv_city_token);
            cityView = itemView.findViewById(R.id.tv_city);
        }
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged so every visible row rebinds; passing
     * null shows an empty list.
     */
    public void setCities(List<CityEntity> cities_) {
        this.cities = cities_;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (cities == null) ? 0 : cities.size();
    }
}
