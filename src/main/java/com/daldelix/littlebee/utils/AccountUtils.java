package com.daldelix.littlebee.utils;

import android.content.Intent;

import com.zenlanex.netrequest.NetConstants;
import com.daldelix.littlebee.app.BeeApplication;

/**
 * Account actions that any screen may start.
 */
public class AccountUtils {

    /**
     * Asks the main page to log out: its receiver clears the session and shows the login screen.
     */
    public static void logout() {
        BeeApplication app = BeeApplication.getInstance();
        Intent intent = new Intent(NetConstants.ACTION_NET_EVENT);
        intent.setPackage(app.getPackageName());
        intent.putExtra("msg", "LoginOut");
        app.sendBroadcast(intent);
    }
}
