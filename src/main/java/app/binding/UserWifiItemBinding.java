/*
 * Binds the user_wifi_item layout, a ConstraintLayout root with a title row, a WifiEnvironmentView
 * and five text views for coins and wifi details. inflate builds the tree and hands it to bind,
 * which finds the seven children by ID in a fixed order and throws NullPointerException naming the
 * first missing one. The binding keeps the found views as final public fields, with the root
 * reached through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.WifiEnvironmentView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.user_wifi_item.
 */
public final class UserWifiItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot() returns that type without a cast at the call site.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView coins;
    @NonNull
    public final WifiEnvironmentView environment;
    @NonNull
    public final TextView wifiIp;
    @NonNull
    public final TextView wifiLat;
    @NonNull
    public final TextView wifiMac;
    @NonNull
    public final TextView wifiName;

    private UserWifiItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull LinearLayout titleLayout,
                                @NonNull TextView coins,
                                @NonNull WifiEnvironmentView environment,
                                @NonNull TextView wifiIp,
                                @NonNull TextView wifiLat,
                                @NonNull TextView wifiMac,
                                @NonNull TextView wifiName) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.coins = coins;
        this.environment = environment;
        this.wifiIp = wifiIp;
        this.wifiLat = wifiLat;
        this.wifiMac = wifiMac;
        this.wifiName = wifiName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is built without parent layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserWifiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so layout params come from parent while adding is controlled by
        // attachToParent; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.user_wifi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserWifiItemBinding bind(@NonNull View rootView) {
        // id is written only in a failure branch and exists just to feed getResourceName in the
        // exception message.
        int id;
        // Each lookup searches beneath rootView; if llTitle is missing the method throws before
        // tv_coins is tried, so only the first missing ID is reported.
        LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.llTitle);
        if (titleLayout == null) {
            id = R.id.llTitle;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView coins = ViewBindings.findChildViewById(rootView, R.id.tv_coins);
        if (coins == null) {
            id = R.id.tv_coins;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The ID reads tv_enviroment and must match the layout's ID exactly; the inferred cast to
        // WifiEnvironmentView throws ClassCastException for any other view class.
        WifiEnvironmentView environment = ViewBindings.findChildViewById(rootView, R.id.tv_enviroment);
        if (environment == null) {
            id = R.id.tv_enviroment;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView wifiIp = ViewBindings.findChildViewById(rootView, R.id.tv_wifi_ip);
        if (wifiIp == null) {
            id = R.id.tv_wifi_ip;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView wifiLat = ViewBindings.findChildViewById(rootView, R.id.tv_wifi_lat);
        if (wifiLat == null) {
            id = R.id.tv_wifi_lat;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView wifiMac = ViewBindings.findChildViewById(rootView, R.id.tv_wifi_mac);
        if (wifiMac == null) {
            id = R.id.tv_wifi_mac;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView wifiName = ViewBindings.findChildViewById(rootView, R.id.tv_wifi_name);
        if (wifiName == null) {
            id = R.id.tv_wifi_name;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The ConstraintLayout cast happens after the seven lookups, so a missing child is
        // reported before a wrong root type.
        return new UserWifiItemBinding((ConstraintLayout) rootView, titleLayout, coins, environment,
                wifiIp, wifiLat, wifiMac, wifiName);
    }
}
