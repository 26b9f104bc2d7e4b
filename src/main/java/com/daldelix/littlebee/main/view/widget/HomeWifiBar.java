/*
 * Shows a white, padded bar with the current Wi-Fi check result, and opens WiFiSubmitActivity when
 * tapped. During setup it takes the MainViewModel scoped to the hosting MainPageActivity and
 * registers itself as the Wi-Fi status listener of that model's MainPageData. After that, each
 * submitWifi call on the model updates the icon, text and spinner here. It only works when its
 * context is a MainPageActivity.
 */
package com.daldelix.littlebee.main.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.NetStatus;
import com.daldelix.littlebee.home.mvm.view.activity.WiFiSubmitActivity;
import com.daldelix.littlebee.main.utils.NetStatusListener;
import com.daldelix.littlebee.main.view.MainPageActivity;
import com.daldelix.littlebee.main.vm.MainViewModel;

import app.binding.FindWifiItemBinding;

public class HomeWifiBar extends LinearLayout {
    MainViewModel viewModel;

    public HomeWifiBar(Context context) {
        super(context);
        initView();
    }

    public HomeWifiBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeWifiBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private FindWifiItemBinding binding;

    /**
     * Every constructor ends here, so each instance inflates its layout and registers its listener
     * once.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(15);
        setPadding(padding, padding, padding, padding);
        binding = FindWifiItemBinding.inflate(LayoutInflater.from(getContext()), this);
        // The cast throws a ClassCastException for any other context, including a wrapper around
        // the activity.
        MainPageActivity activity = (MainPageActivity) getContext();
        setOnClickListener((e) -> openWifiSubmit(activity, e));
        // Building the provider on the activity returns the same MainViewModel the activity uses.
        // The repository keeps a single listener, so a later bar replaces this one.
        viewModel = new ViewModelProvider(((MainPageActivity) getContext())).get(MainViewModel.class);
        viewModel.repository.setWifiStatusListener(new NetStatusListener() {
            @Override
            public void onNetStatusChanged(NetStatus status) {
                binding.wifiLoading.setVisibility(View.GONE);
                Object data = status.getWifiSubData();
                int res;
                String word;

                // Only the String "0" takes the green branch, and submitWifi sets that value from
                // the checkWifi response. Null or any other value shows the red icon.
                if ("0".equals(data)) {
                    res = R.drawable.wifi_green;
                    word = String.format("%s %s", status.getSsid(), getResources().getString(R.string.wifi_clink_me));
                } else {
                    res = R.drawable.wifi_red;
                    word = String.format("%s %s", status.getSsid(), getResources().getString(R.string.wifi_find_iscommit));
                }
                binding.ivWifiStates.setImageResource(res);
                binding.tvWifiStates.setText(word);
            }

            @Override
            public void onError(String message) {
                // "loading" is the marker submitWifi sends before its request. The text is left as
                // it was until a result or error arrives.
                if ("loading".equals(message)) {
                    binding.wifiLoading.setVisibility(View.VISIBLE);
                    binding.ivWifiStates.setImageResource(R.drawable.wifi_green);
                } else {
                    binding.wifiLoading.setVisibility(View.GONE);
                    binding.ivWifiStates.setImageResource(R.drawable.wifi_red);
                    binding.tvWifiStates.setText(message);
                }
            }
        });
    }

    private void openWifiSubmit(MainPageActivity activity, View v) {
        Intent intent = new Intent(getContext(), WiFiSubmitActivity.class);
        activity.startActivity(intent);
    }
}
