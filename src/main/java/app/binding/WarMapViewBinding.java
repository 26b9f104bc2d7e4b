/*
 * Binds the war_map_view layout, whose views are inflated straight into a caller-supplied parent:
 * a map container and map view, a loading panel with text, coin and point text views, a user card
 * with an icon, a divider and an enlarge image. inflate attaches the layout to the parent and
 * binds the parent itself, so getRoot() returns the caller's ViewGroup. bind resolves thirteen
 * children in a fixed order and throws NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.map.view.BeeBaiduMap;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means instances come only from bind, directly or through inflate; all
 * fields are final.
 */
public final class WarMapViewBinding implements ViewBinding {

    /**
     * Plain View rather than a layout type because it holds whatever parent was passed to inflate
     * or bind; no cast is done on it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout mapLayout;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final TextView coinsTitle;
    @NonNull
    public final TextView coinsValue;
    @NonNull
    public final TextView pointSize;
    @NonNull
    public final TextView pointSizeTitle;
    @NonNull
    public final TextView pointTitle;
    @NonNull
    public final CardView userCard;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView mapEnlarge;
    @NonNull
    public final ImageView userIcon;
    /**
     * The map view itself, found under warmap, distinct from mapLayout found under flmap.
     */
    @NonNull
    public final BeeBaiduMap map;

    private WarMapViewBinding(@NonNull View rootView,
            @NonNull FrameLayout mapLayout,
            @NonNull TextView loadingText,
            @NonNull LinearLayout loadingLayout,
            @NonNull TextView coinsTitle,
            @NonNull TextView coinsValue,
            @NonNull TextView pointSize,
            @NonNull TextView pointSizeTitle,
            @NonNull TextView pointTitle,
            @NonNull CardView userCard,
            @NonNull View line,
            @NonNull ImageView mapEnlarge,
            @NonNull ImageView userIcon,
            @NonNull BeeBaiduMap map) {
        this.rootView = rootView;
        this.mapLayout = mapLayout;
        this.loadingText = loadingText;
        this.loadingLayout = loadingLayout;
        this.coinsTitle = coinsTitle;
        this.coinsValue = coinsValue;
        this.pointSize = pointSize;
        this.pointSizeTitle = pointSizeTitle;
        this.pointTitle = pointTitle;
        this.userCard = userCard;
        this.line = line;
        this.mapEnlarge = mapEnlarge;
        this.userIcon = userIcon;
        this.map = map;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WarMapViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required: the two-argument LayoutInflater.inflate attaches only when it
        // has a parent, and that parent then becomes the root that bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.war_map_view, parent);
        // The View returned by inflate is dropped; since the attached children sit under parent,
        // binding parent finds them, and each further call adds another copy of the layout.
        return bind(parent);
    }

    @NonNull
    public static WarMapViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception message always names the ID just
        // searched for; if mapLoading is missing, flmap and loading_text pass and the third check
        // throws.
        int id = R.id.flmap;
        FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
        if (mapLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.loading_text;
        TextView loadingText = ViewBindings.findChildViewById(rootView, id);
        if (loadingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The inferred generic cast to LinearLayout throws ClassCastException if another view
        // class carries mapLoading.
        id = R.id.mapLoading;
        LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
        if (loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvCoinsTitle;
        TextView coinsTitle = ViewBindings.findChildViewById(rootView, id);
        if (coinsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvCoinsValue;
        TextView coinsValue = ViewBindings.findChildViewById(rootView, id);
        if (coinsValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPointSize;
        TextView pointSize = ViewBindings.findChildViewById(rootView, id);
        if (pointSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPointSizeTitle;
        TextView pointSizeTitle = ViewBindings.findChildViewById(rootView, id);
        if (pointSizeTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvPointTitle;
        TextView pointTitle = ViewBindings.findChildViewById(rootView, id);
        if (pointTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // CardView comes from the androidx cardview library, so the view under userCard must be
        // that class or a subclass for the cast to hold.
        id = R.id.userCard;
        CardView userCard = ViewBindings.findChildViewById(rootView, id);
        if (userCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The field named line is taken from viewLineA; typed as plain View, so any view class
        // passes.
        id = R.id.viewLineA;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.warMapBigger;
        ImageView mapEnlarge = ViewBindings.findChildViewById(rootView, id);
        if (mapEnlarge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.warUsericon;
        ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
        if (userIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // warmap must be a BeeBaiduMap or a subclass; any other view class under that ID fails the
        // inferred cast.
        id = R.id.warmap;
        BeeBaiduMap map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView is passed through uncast, so binding succeeds for any parent type that contains
        // all thirteen children.
        return new WarMapViewBinding(rootView,
                mapLayout,
                loadingText,
                loadingLayout,
                coinsTitle,
                coinsValue,
                pointSize,
                pointSizeTitle,
                pointTitle,
                userCard,
                line,
                mapEnlarge,
                userIcon,
                map);
    }
}
