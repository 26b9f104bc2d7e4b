/*
 * A row that inflates user_token_item into itself and keeps its title and value text views.
 * setItem sets both texts and adds 15dp of left padding. setIconItem also puts a 23dp icon to the
 * left of the title and, when a nonzero id is given, a drawable to the right of the value.
 */
package com.daldelix.littlebee.user.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenlanex.netrequest.utils.DensityUtils;
import com.daldelix.littlebee.R;

public class UserTokenItemView extends RelativeLayout {

    private AppCompatTextView titleView, valueView;

    public UserTokenItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {

        // Passing this as the root attaches the inflated views under this layout, so the
        // findViewById calls can find them.
        inflate(getContext(), R.layout.user_token_item, this);
        titleView = findViewById(R.id.tv_tab_title);
        valueView = findViewById(R.id.tv_tab_value);
    }




    public void setItem(int titleRes, String value) {
        setPadding(DensityUtils.dp(15), 0, 0, 0);

        titleView.setText(getResources().getString(titleRes));

        // String.valueOf turns a null value into the text "null" instead of throwing.
        valueView.setText(String.valueOf(value));
    }

    public void setIconItem(int iconRes, int titleRes, String value, int iconRight) {



        Drawable leftDrawable = ContextCompat.getDrawable(getContext(), iconRes);
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be set
        // first. The icon is always a 23dp square.
        leftDrawable.setBounds(0, 0, DensityUtils.dp(23), DensityUtils.dp(23));


        // An iconRight of 0 skips the right drawable and leaves any drawable already on valueView
        // in place.
        if (iconRight != 0) {
            Drawable rightDr = ContextCompat.getDrawable(getContext(), iconRight);
            rightDr.setBounds(0, 0, rightDr.getMinimumWidth(), rightDr.getMinimumHeight());

            valueView.setCompoundDrawables(null, null, rightDr, null);
        }

        titleView.setCompoundDrawables(leftDrawable,null, null, null);

        titleView.setText(getResources().getString(titleRes));

        valueView.setText(String.valueOf(value));
    }
}
