/*
 * Gives typed access to the map view and its two status text views in the bee_map_vew layout.
 * inflate builds the view tree and hands it to bind, which looks up the three children in a fixed
 * order and fails on the first one missing. The returned object only holds the views it found, one
 * binding per inflated tree, with the FrameLayout root reached through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeeMapViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView loadingText;

    private BeeMapViewBinding(@NonNull FrameLayout rootView,
            @NonNull MapView mapView,
            @NonNull TextView errorText,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.errorText = errorText;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeeMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached;
        // callers add it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeeMapViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so layout params come from parent while the actual add depends on
        // attachToParent; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bee_map_vew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static BeeMapViewBinding bind(@NonNull View rootView) {
        // id is set only on a failure path so the message can name the missing resource; a tree
        // without beeMapView throws before tvError is even checked.
        int id;
        MapView mapView = ViewBindings.findChildViewById(rootView, R.id.beeMapView);
        if (mapView == null) {
            id = R.id.beeMapView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.tvError);
        if (errorText == null) {
            id = R.id.tvError;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView loadingText = ViewBindings.findChildViewById(rootView, R.id.tvLoading);
        if (loadingText == null) {
            id = R.id.tvLoading;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast runs last, so a root that is not a FrameLayout throws ClassCastException
        // only after all three children were found.
        return new BeeMapViewBinding((FrameLayout) rootView, mapView, errorText, loadingText);
    }
}
