/*
 * Stand-in for ColorProgressBar of the album picker library (com.zenlanex.album, a renamed fork
 * that is not served on any registry). Here: a plain ProgressBar.
 */
package com.zenlanex.album.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ColorProgressBar extends ProgressBar {
    public ColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
