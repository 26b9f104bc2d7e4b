/*
 * Stand-in for FixViewPager of the album picker library (com.zenlanex.album, a renamed fork that
 * is not served on any registry). Here: a plain ViewPager.
 */
package com.zenlanex.album.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class FixViewPager extends ViewPager {
    public FixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
