/*
 * Inflates or wraps the full-screen map layout under a ConstraintLayout root and exposes its views
 * as typed fields: the title frame, close button, loading text and container, map view and title
 * text. Both inflate overloads funnel into bind, which checks six ids in a fixed order and throws
 * a NullPointerException naming the first one absent. When every child is present, bind casts the
 * root and builds the binding in one constructor call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.map.view.BeeBaiduMap;

/**
 * 战争全屏地图Activity视图绑定类
 * 功能：提供战争全屏地图界面的布局展示，包括地图视图、加载状态、标题显示和关闭按钮
 */
public final class WarFullmapActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** 标题栏容器 */
    @NonNull
    public final FrameLayout flTitle;

    /** 关闭按钮 */
    @NonNull
    public final ImageButton ivCloseTile;

    /** 加载文本 */
    @NonNull
    public final TextView loadingText;

    /** 地图加载容器 */
    @NonNull
    public final LinearLayout mapLoading;

    /** 百度地图视图 */
    @NonNull
    public final BeeBaiduMap mapView;

    /** 地图标题文本 */
    @NonNull
    public final TextView tvMapTitle;

    /**
     * Private so that every instance comes from bind, after all six lookups have returned non-null
     * views.
     */
    private WarFullmapActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flTitle,
            @NonNull ImageButton ivCloseTile,
            @NonNull TextView loadingText,
            @NonNull LinearLayout mapLoading,
            @NonNull BeeBaiduMap mapView,
            @NonNull TextView tvMapTitle) {
        this.rootView = rootView;
        this.flTitle = flTitle;
        this.ivCloseTile = ivCloseTile;
        this.loadingText = loadingText;
        this.mapLoading = mapLoading;
        this.mapView = mapView;
        this.tvMapTitle = tvMapTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WarFullmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view is created standalone and never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarFullmapActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false here so the parent only supplies layout parameters.
        // The addView below does the attaching and requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.war_fullmap_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarFullmapActivityBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the code after the labeled block can name exactly
        // which view was missing.
        int id;
        missingId:
        {
            id = R.id.flTitle;
            FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.ivCloseTile;
            ImageButton ivCloseTile = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseTile == null) {
                break missingId;
            }

            // The id loading_text uses an underscore name while the field is loadingText.
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.mapLoading;
            LinearLayout mapLoading = ViewBindings.findChildViewById(rootView, id);
            if (mapLoading == null) {
                break missingId;
            }

            // If both mapView and tvMapTitle were absent, the error would name mapView, since the
            // break at the first null skips later lookups.
            id = R.id.mapView;
            BeeBaiduMap mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.tvMapTitle;
            TextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMapTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all six children were found.
            return new WarFullmapActivityBinding((ConstraintLayout) rootView, flTitle, ivCloseTile,
                    loadingText, mapLoading, mapView, tvMapTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
