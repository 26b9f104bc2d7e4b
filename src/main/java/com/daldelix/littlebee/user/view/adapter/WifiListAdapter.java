/*
 * Binds saved Wi-Fi records to rows built from the UserWifiItemBinding data-binding layout. Each
 * row shows the SSID, the BSSID, an optional IP in parentheses and coordinates rounded by
 * formatCoordinate. The whole entity goes to the environment sub-binding, and a signed token count
 * is added.
 */
package com.daldelix.littlebee.user.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.user.model.WifiEntity;
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter;

import app.binding.UserWifiItemBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WifiListAdapter extends BaseLoadmoreAdapter<WifiEntity,WifiListAdapter.WifiViewHolder> {

    /**
     * Example: "31.123456" gives "31.1235" and "2" gives "2.0000", since the scale is fixed at
     * four; null input also lands in the catch and yields "n/a".
     */
    public static String formatCoordinate(String coordinate) {
        try {

            double coord = Double.parseDouble(coordinate);

            // 使用BigDecimal进行四舍五入
            BigDecimal bd = new BigDecimal(coord);
            bd = bd.setScale(4, RoundingMode.HALF_UP);
            return bd.toString();
        } catch (Exception e) {
            return "n/a"; // 如果解析失败，返回n/a
        }
    }

    @Override
    public void bindItemViewHolder(@NonNull WifiViewHolder holder, int position) {
        WifiEntity wifiEntity = getItem(position);
        if (wifiEntity != null) {

            holder.binding.wifiName.setText(wifiEntity.getSsid());

            holder.binding.wifiMac.setText(wifiEntity.getBssid());

            // An empty IP leaves the field blank instead of showing "()".
            String ipadd = ZeroPadUtils.isNotEmpty(wifiEntity.getIp()) ? String.format("(%s)", wifiEntity.getIp()) : "";
            holder.binding.wifiIp.setText(ipadd);

            // 使用该方法格式化经纬度
            String latitude = formatCoordinate(wifiEntity.getLatitude());
            String longitude = formatCoordinate(wifiEntity.getLongitude());

           // With both parts formatted this reads e.g. "lat:31.1235,lon:121.4737", or
           // "lat:n/a,lon:n/a" when neither parses.
           String coordinateText = String.format("lat:%s,lon:%s",latitude,longitude);



            holder.binding.wifiLat.setText(coordinateText);

            holder.binding.environment.setWifiEntity(wifiEntity);

            int token = wifiEntity.getToken();

            // Zero tokens show nothing; positives get a plus sign (5 gives "+5") and negatives
            // keep their minus (-3 gives "-3").
            String coin="";
            if(token!=0&&token>0){
                coin=String.format("+%s",token);
            }else if(token!=0&&token<0){
                coin=String.valueOf(token);
            }

            holder.binding.coins.setText(coin);
        }
    }

    @Override
    public WifiViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserWifiItemBinding userWifiItemBinding = UserWifiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new WifiViewHolder(userWifiItemBinding);
    }

    static class WifiViewHolder extends RecyclerView.ViewHolder {

        UserWifiItemBinding binding;

        public WifiViewHolder(@NonNull UserWifiItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

}
