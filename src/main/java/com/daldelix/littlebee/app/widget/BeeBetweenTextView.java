package com.daldelix.littlebee.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label followed by a value: the text given in the layout stays in front, setValue puts the
 * value after it.
 */
public class BeeBetweenTextView extends AppCompatTextView {
    private final CharSequence label;

    public BeeBetweenTextView(Context context) {
        this(context, null);
    }

    public BeeBetweenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void setValue(String value) {
        setText(label + (value == null ? "" : value));
    }
}
