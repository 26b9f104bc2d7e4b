package com.zenlanex.rtbasiadatacol.manager;

import android.content.Context;
import android.content.res.Configuration;

import com.zenlanex.rtbasiadatacol.CollectField;
import com.zenlanex.rtbasiadatacol.DeviceInfo;

/**
 * Current configuration of the screen the app shows on.
 */
public class ConfigurationInfo {

    private Configuration configuration() {
        Context context = DeviceInfo.getInstance().getActivity();
        return context == null ? null : context.getResources().getConfiguration();
    }

    @CollectField(key = "orientation")
    public String getOrientation() {
        Configuration c = configuration();
        if (c == null) {
            return "";
        }
        return c.orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
    }

    @CollectField(key = "nightMode")
    public boolean isNightMode() {
        Configuration c = configuration();
        return c != null && (c.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
