/*
 * Binds the gellary_bar_item layout, a FrameLayout root holding one ImageView. inflate creates the
 * tree and passes it to bind, which looks up the image child and exposes the root twice, as
 * getRoot() and as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding wrapper for {@code gellary_bar_item.xml}.
 */
public final class GellaryBarItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView itemImage;

    private GellaryBarItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container,
            @NonNull ImageView itemImage) {
        this.rootView = rootView;
        this.container = container;
        this.itemImage = itemImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GellaryBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GellaryBarItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout params; attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.gellary_bar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GellaryBarItemBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a FrameLayout fails with ClassCastException
        // before the image lookup.
        FrameLayout container = (FrameLayout) rootView;

        int id = R.id.tv_item_image;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Passing container for both arguments keeps the container field and getRoot() pointing at
        // the same view.
        return new GellaryBarItemBinding(container, container, itemImage);
    }
}
