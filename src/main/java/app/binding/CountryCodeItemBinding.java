/*
 * Inflates or wraps the country code list item layout and holds typed references to its select-tag
 * image and country code text. Both inflate overloads end in bind, which looks up each required
 * child in turn and throws a NullPointerException naming the first missing id. Callers then reach
 * the views through the public fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * 国家代码项视图绑定类
 * 功能：提供登录国家代码选择项的布局展示，包括国家代码、选中标识
 */
public final class CountryCodeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** 选中标识图片 */
    @NonNull
    public final ImageView ivSelectTag;

    /** 国家代码 */
    @NonNull
    public final TextView tvCountryCode;

    private CountryCodeItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSelectTag,
            @NonNull TextView tvCountryCode) {
        this.rootView = rootView;
        this.ivSelectTag = ivSelectTag;
        this.tvCountryCode = tvCountryCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false, so the parent only supplies layout
        // parameters. Attaching is done by the explicit addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.login_country_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryCodeItemBinding bind(@NonNull View rootView) {
        int id;
        // The id variable records which lookup is under way, so breaking out of this labeled block
        // lets the code after it report that exact id; the root cast below throws
        // ClassCastException if the root is not a RelativeLayout.
        missingId:
        {
            id = R.id.ivSelectTag;
            ImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectTag == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            return new CountryCodeItemBinding((RelativeLayout) rootView, ivSelectTag, tvCountryCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
