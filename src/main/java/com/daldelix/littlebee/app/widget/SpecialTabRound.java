/*
 * Icon-only bottom tab that inflates special_tab_round into itself and shows one of two drawables
 * in its icon view according to its checked state. Title and message calls from the tab base class
 * do nothing, and getTitle returns an empty string, so no text appears. setChecked swaps the
 * image. setDefaultDrawable and setSelectedDrawable store a drawable and show it at once only when
 * it matches the current state.
 */
package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.zenlanex.rtbview.bottomtab.item.BaseTabItem;
import com.daldelix.littlebee.R;

public class SpecialTabRound extends BaseTabItem {
    private ImageView iconView;
    //正常情况的颜色
    private int defaultTextColor = 0x56000000;
    //选中后的颜色
    private int checkedTextColor = 0x56000000;

    /**
     * Starts false, so before any setChecked call, setDefaultDrawable is the setter that changes
     * the visible icon.
     */
    private boolean checked;

    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    /**
     * Defaults to true and is reported to the tab base class through isStatesPager.
     */
    private boolean statesPager = true;

    public SpecialTabRound(Context context) {
        this(context, null);
    }

    public SpecialTabRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTabRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.special_tab_round, this, true);
        // The inflate call attached the layout to this view, so the icon is found on this.
        iconView = findViewById(R.id.icon);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean isStatesPager() {
        return statesPager;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setHasMessage(boolean hasMessage) {

    }

    @Override
    public void setMessageNumber(int number) {

    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            // If no drawable has been set yet, the icon is cleared, because setImageDrawable
            // receives null.
            iconView.setImageDrawable(selectedDrawable);
        } else {
            iconView.setImageDrawable(defaultDrawable);
        }
        this.checked = checked;
    }

    public void setDrawables(@DrawableRes int defaultImageID, @DrawableRes int selectedImageID, String tabName) {
        // Only stores the two drawables; the icon changes at the next setChecked call.
        defaultDrawable = ContextCompat.getDrawable(getContext(), defaultImageID);
        selectedDrawable = ContextCompat.getDrawable(getContext(), selectedImageID);
    }


    public void setStatesPager(boolean statesPager) {
        this.statesPager = statesPager;
    }

    public void setTextCheckedColor(@ColorInt int color) {
        checkedTextColor = color;
    }

    public void setTextDefaultColor(@ColorInt int color) {
        defaultTextColor = color;
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        this.defaultDrawable = drawable;
        // Updates the visible icon only while the tab shows the unselected state; otherwise the
        // new drawable waits for setChecked(false).
        if (!checked) {
            iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        this.selectedDrawable = drawable;
        // Mirrors setDefaultDrawable: the new drawable appears now only if the tab is checked.
        if (checked) {
            iconView.setImageDrawable(drawable);
        }
    }
}
