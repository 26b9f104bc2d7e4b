/*
 * Binds the shop_exchange_result_activity layout, a LinearLayout root with an icon and five text
 * views. inflate builds the tree and forwards it to bind, which resolves each child by ID in a
 * fixed order and throws NullPointerException on the first one missing, so a returned binding
 * never holds a null field. The fields are fixed at construction and only expose the views;
 * setting text or visibility happens in the calling code.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.daldelix.littlebee.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding wrapper for {@code shop_exchange_result_activity.xml}.
 */
public final class ShopExchangeResultBinding implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout so getRoot() can return that narrower type instead of
     * View.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView msgIcon;
    @NonNull
    public final TextView btnSuccess;
    @NonNull
    public final TextView exchangeRule;
    @NonNull
    public final AppCompatTextView exchangeRuleTitle;
    @NonNull
    public final TextView failMsg;
    @NonNull
    public final TextView successTag;

    private ShopExchangeResultBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView msgIcon,
            @NonNull TextView btnSuccess,
            @NonNull TextView exchangeRule,
            @NonNull AppCompatTextView exchangeRuleTitle,
            @NonNull TextView failMsg,
            @NonNull TextView successTag) {
        this.rootView = rootView;
        this.msgIcon = msgIcon;
        this.btnSuccess = btnSuccess;
        this.exchangeRule = exchangeRule;
        this.exchangeRuleTitle = exchangeRuleTitle;
        this.failMsg = failMsg;
        this.successTag = successTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopExchangeResultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching happens below only when attachToParent is
        // set, and then parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.shop_exchange_result_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopExchangeResultBinding bind(@NonNull View rootView) {
        // One id variable tracks the current lookup, so the message from getResourceName names the
        // resource that was missing; a layout lacking tvFailMsg passes the first four checks and
        // throws at the fifth.
        int id = R.id.ivMsgIcon;
        AppCompatImageView msgIcon = ViewBindings.findChildViewById(rootView, id);
        if (msgIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvBtnSuccess;
        TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
        if (btnSuccess == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvExchangeRule;
        TextView exchangeRule = ViewBindings.findChildViewById(rootView, id);
        if (exchangeRule == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The generic findChildViewById infers AppCompatTextView here; a view of another class
        // under this ID fails with ClassCastException at the assignment.
        id = R.id.tvExchangeRuleTitle;
        AppCompatTextView exchangeRuleTitle = ViewBindings.findChildViewById(rootView, id);
        if (exchangeRuleTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvFailMsg;
        TextView failMsg = ViewBindings.findChildViewById(rootView, id);
        if (failMsg == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvSuccessTag;
        TextView successTag = ViewBindings.findChildViewById(rootView, id);
        if (successTag == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast happens only after all six children are found, so a missing child is
        // reported before a wrong root type.
        return new ShopExchangeResultBinding(
                (LinearLayout) rootView,
                msgIcon,
                btnSuccess,
                exchangeRule,
                exchangeRuleTitle,
                failMsg,
                successTag);
    }
}
