package com.daldelix.littlebee.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.main.utils.NetStatusListener;

import app.binding.WifiCollectHeaderBinding;

/**
 * Header of the WiFi report screen: the connected hotspot's name and state, and a bar that is
 * tapped to report it. A tap while connected and idle asks the listener to report, handing it a
 * WifiCollectCallback that brings the outcome back to handleCollectResult.
 */
public class WifiCollectView extends LinearLayout implements NetStatusListener {

    public interface OnCollectListener {
        void onCollect(ResultCallback<Boolean> callback);
    }

    private final WifiCollectHeaderBinding binding;
    private OnCollectListener collectListener;
    private boolean connected;
    private boolean collecting;

    public WifiCollectView(Context context) {
        this(context, null);
    }

    public WifiCollectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = WifiCollectHeaderBinding.inflate(LayoutInflater.from(context), this);
        binding.wifiLoading.setVisibility(GONE);
        binding.wifiProgress.setMax(100);
        setOnClickListener(this::onCollectClick);
    }

    public void setOnCollectListener(OnCollectListener listener) {
        this.collectListener = listener;
    }

    @Override
    public void onNetStatusChanged(NetStatus status) {
        connected = status != null && status.getIswifi();
        binding.wifiLoading.setVisibility(GONE);
        binding.wifiLogo.setImageResource(connected ? R.drawable.wifi_green : R.drawable.wifi_red);
        binding.ssid.setText(connected ? status.getSsid() : getResources().getString(R.string.wifi_publish_unconnect));
        binding.wifiStatus.setText(connected ? getResources().getString(R.string.wifi_clink_me) : "");
        binding.wifiProgress.setProgress(0);
        binding.wifiProgress.setText(connected ? getResources().getString(R.string.wifi_collect_start) : "");
    }

    @Override
    public void onError(String errorMsg) {
        binding.wifiLoading.setVisibility(GONE);
        binding.wifiLogo.setImageResource(R.drawable.wifi_red);
        binding.wifiStatus.setText(errorMsg);
    }

    /** A line under the hotspot's name, e.g. the reward of a report. */
    public void showStatus(String text) {
        binding.wifiStatus.setText(text);
    }

    private void onCollectClick(View v) {
        if (!connected || collecting || collectListener == null) {
            return;
        }
        collecting = true;
        binding.wifiLoading.setVisibility(VISIBLE);
        binding.wifiProgress.setProgress(50);
        binding.wifiProgress.setText(getResources().getString(R.string.wifi_collecting));
        collectListener.onCollect(new WifiCollectCallback(this));
    }

    /**
     * The report's outcome: a reported hotspot fills the bar, a refused one lets the user try
     * again.
     */
    public static void handleCollectResult(WifiCollectView view, Boolean reported) {
        view.collecting = false;
        view.binding.wifiLoading.setVisibility(GONE);
        view.binding.wifiProgress.setProgress(reported ? 100 : 0);
        view.binding.wifiProgress.setText(view.getResources().getString(reported ? R.string.wifi_find_iscommit : R.string.wifi_collect_start));
        view.binding.wifiLogo.setImageResource(reported ? R.drawable.wifi_green : R.drawable.wifi_red);
    }
}
