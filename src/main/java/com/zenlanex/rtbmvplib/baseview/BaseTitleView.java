package com.zenlanex.rtbmvplib.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * Title bar of the base pages: a Toolbar that shows a title text and a loading state.
 */
public abstract class BaseTitleView extends Toolbar {

    public BaseTitleView(Context context) {
        super(context);
    }

    public BaseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setTitleText(String titleText);

    public abstract void showLoading(boolean visible, int textResId);

    public abstract void showLoading(boolean visible, String text);
}
