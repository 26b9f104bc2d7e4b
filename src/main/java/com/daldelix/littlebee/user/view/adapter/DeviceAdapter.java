/*
 * Lists the devices an account has logged in from, showing each UserDeviceEntity's model, login
 * time and city in one row of a load-more list. BaseLoadmoreAdapter calls createItemViewHolder to
 * inflate the row and bindItemViewHolder to fill it. The three fields are shown as given, with no
 * formatting.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.user.model.UserDeviceEntity;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter;

/**
 * 登录设备适配
 */
public class DeviceAdapter extends BaseLoadmoreAdapter<UserDeviceEntity, DeviceAdapter.DeviceViewHolder> {
    @Override
    public void bindItemViewHolder(@NonNull DeviceViewHolder holderBase, int position) {
        UserDeviceEntity device = getItem(position);
        holderBase.modelView.setText(device.getDevice_model());
        holderBase.dateView.setText(device.getAuth_login_time());
        holderBase.locationView.setText(device.getCity());
    }

    @Override
    public DeviceViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_device_item, parent, false);
        return new DeviceViewHolder(root);
    }

    /**
     * Looks up the three text views once per row, so binding does no view lookups.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView modelView;
        private AppCompatTextView dateView;
        private AppCompatTextView locationView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            modelView = itemView.findViewById(R.id.tvPhoneName);
            dateView = itemView.findViewById(R.id.tvDate);
            locationView = itemView.findViewById(R.id.tvLocation);
        }
    }
}
