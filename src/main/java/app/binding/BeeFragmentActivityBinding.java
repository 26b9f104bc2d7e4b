/*
 * Wraps the bee_fragment_activity layout so callers get its root FrameLayout as a typed field.
 * Both inflate overloads end in bind, which casts the given view and stores it as both the root
 * and the container, so the container field and getRoot() always return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldelix.littlebee.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding wrapper for {@code bee_fragment_activity.xml}.
 */
public final class BeeFragmentActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    private BeeFragmentActivityBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeeFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeeFragmentActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, and the view
        // is added by hand below; with attachToParent true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.bee_fragment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeeFragmentActivityBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a FrameLayout throws ClassCastException here, after the null check
        // above.
        FrameLayout root = (FrameLayout) rootView;
        // Same view is treated as root and container.
        return new BeeFragmentActivityBinding(root, root);
    }
}
