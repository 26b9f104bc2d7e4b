/*
 * Binds the task_example_location_item layout: a LinearLayout root with an icon frame, a tag image
 * and a name text. inflate creates the tree and hands it to bind, which looks the three children
 * up in order and throws NullPointerException naming the first missing ID. The result holds those
 * views plus the root, which getRoot() returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskExampleLocationItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout iconLayout;
    @NonNull
    public final ImageView locationTag;
    @NonNull
    public final TextView locationName;

    private TaskExampleLocationItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout iconLayout,
            @NonNull ImageView locationTag,
            @NonNull TextView locationName) {
        this.rootView = rootView;
        this.iconLayout = iconLayout;
        this.locationTag = locationTag;
        this.locationName = locationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskExampleLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false make the root carry no parent layout params and leave it
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskExampleLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; with attachToParent
        // true a null parent throws at addView.
        View root = inflater.inflate(R.layout.task_example_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TaskExampleLocationItemBinding bind(@NonNull View rootView) {
        // Lookups go flIcon, ivLocationTag, tvLocationName; changing that order changes which ID
        // an error reports when several are missing.
        int id = R.id.flIcon;
        FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
        if (iconLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivLocationTag;
        ImageView locationTag = ViewBindings.findChildViewById(rootView, id);
        if (locationTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvLocationName;
        TextView locationName = ViewBindings.findChildViewById(rootView, id);
        if (locationName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // A root that is not a LinearLayout throws ClassCastException here, after every child has
        // been found.
        return new TaskExampleLocationItemBinding((LinearLayout) rootView,
                iconLayout,
                locationTag,
                locationName);
    }
}
