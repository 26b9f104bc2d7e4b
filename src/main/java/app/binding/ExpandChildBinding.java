/*
 * Binds the four child views of the expand_child layout, whose content is inflated straight into a
 * caller-supplied parent. inflate attaches the layout to that parent and then binds the parent
 * itself, so getRoot() returns the caller's ViewGroup rather than a new view. bind checks
 * descText, image, reasonText and yourImage in that order and throws NullPointerException naming
 * the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.LoadingImageView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding wrapper for the {@code expand_child} layout.
 */
public final class ExpandChildBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final TextView descText;
    @NonNull
    public final LoadingImageView image;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final LoadingImageView yourImage;

    private ExpandChildBinding(
            @NonNull View rootView,
            @NonNull TextView descText,
            @NonNull LoadingImageView image,
            @NonNull TextView reasonText,
            @NonNull LoadingImageView yourImage) {
        this.rootView = rootView;
        this.descText = descText;
        this.image = image;
        this.reasonText = reasonText;
        this.yourImage = yourImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandChildBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required: the two-argument LayoutInflater.inflate attaches only when given
        // a parent, and bind needs that parent as the root to search.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.expand_child, parent);
        // The View returned by inflate is ignored; binding the parent works because the inflated
        // children now sit under it.
        return bind(parent);
    }

    @NonNull
    public static ExpandChildBinding bind(@NonNull View rootView) {
        // One id variable is reused for each lookup so the failure message always names the ID
        // that was just searched for.
        int id = R.id.tv_desc;
        TextView descText = ViewBindings.findChildViewById(rootView, id);
        if (descText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvImage;
        LoadingImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_reason;
        TextView reasonText = ViewBindings.findChildViewById(rootView, id);
        if (reasonText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvYourImage;
        LoadingImageView yourImage = ViewBindings.findChildViewById(rootView, id);
        if (yourImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView is stored as given, with no cast, so any View that contains these four children
        // can be bound.
        return new ExpandChildBinding(rootView, descText, image, reasonText, yourImage);
    }
}
