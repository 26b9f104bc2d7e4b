package com.daldelix.littlebee.utils;

import android.content.Intent;

import com.zenlanex.netrequest.NetConstants;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.main.view.MainPageActivity;

/**
 * Account actions that any screen may start.
 */
public class AccountUtils {

    /**
     * Asks the main page to log out: its receiver clears the session and shows the login screen,
     * and the main page comes to the front, closing the screens above it.
     */
    public static void logout() {
        BeeApplication app = BeeApplication.getInstance();
        Intent intent = new Intent(NetConstants.ACTION_NET_EVENT);
        intent.setPackage(app.getPackageName());
        intent.putExtra("msg", "LoginOut");
        app.sendBroadcast(intent);
        Intent main = new Intent(app, MainPageActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        app.startActivity(main);
    }
}
