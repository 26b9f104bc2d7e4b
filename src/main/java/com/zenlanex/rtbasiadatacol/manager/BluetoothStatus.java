package com.zenlanex.rtbasiadatacol.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.zenlanex.rtbasiadatacol.DeviceInfo;

/**
 * State of the Bluetooth adapter.
 */
public class BluetoothStatus {

    /**
     * "on", "off", "turning on", "turning off", or "unsupported" without an adapter.
     */
    public String getBluetoothState() {
        Context context = DeviceInfo.getInstance().getActivity();
        BluetoothAdapter adapter = null;
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = manager == null ? null : manager.getAdapter();
        }
        if (adapter == null) {
            return "unsupported";
        }
        switch (adapter.getState()) {
            case BluetoothAdapter.STATE_ON:
                return "on";
            case BluetoothAdapter.STATE_TURNING_ON:
                return "turning on";
            case BluetoothAdapter.STATE_TURNING_OFF:
                return "turning off";
            default:
                return "off";
        }
    }
}
