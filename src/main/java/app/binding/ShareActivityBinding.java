/*
 * Inflates or wraps the share screen layout and exposes its progress bar, web view and share
 * button as typed fields. The three-argument inflate builds the view detached from its parent,
 * optionally adds it, then hands it to bind. bind resolves the three children in order and casts
 * the root to RelativeLayout. A missing child ends binding with a NullPointerException that names
 * its resource id, so a partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.widget.tbsweb.X5WebView;

/**
 * 分享Activity视图绑定类
 * 功能：提供分享功能界面的布局展示，包括WebView分享内容、进度条和分享按钮
 */
public final class ShareActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** 分享进度条 */
    @NonNull
    public final ProgressBar shareProgressbar;

    /** X5 WebView，用于显示分享内容 */
    @NonNull
    public final X5WebView shareWebView;

    /** 分享按钮 */
    @NonNull
    public final AppCompatTextView tvShareBtn;

    private ShareActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar shareProgressbar,
            @NonNull X5WebView shareWebView,
            @NonNull AppCompatTextView tvShareBtn) {
        this.rootView = rootView;
        this.shareProgressbar = shareProgressbar;
        this.shareWebView = shareWebView;
        this.tvShareBtn = tvShareBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout parameters from a
        // container, and this overload never attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the parent to layout parameters only; the addView below attaches the view
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order progress bar, web view, button. If the layout lacked both
            // the web view and the button, only the web view id would be reported, because the
            // first null breaks out.
            id = R.id.shareProgressbar;
            ProgressBar shareProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (shareProgressbar == null) {
                break missingId;
            }

            id = R.id.shareWebView;
            X5WebView shareWebView = ViewBindings.findChildViewById(rootView, id);
            if (shareWebView == null) {
                break missingId;
            }

            id = R.id.tvShareBtn;
            AppCompatTextView tvShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvShareBtn == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout, even when all three children were found.
            return new ShareActivityBinding((RelativeLayout) rootView, shareProgressbar, shareWebView,
                    tvShareBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
