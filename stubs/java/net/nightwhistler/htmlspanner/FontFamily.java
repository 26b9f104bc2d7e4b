package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): a named font family and
 * its typeface.
 */
public class FontFamily {

    private final String name;
    private final Typeface typeface;

    public FontFamily(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getDefaultTypeface() {
        return typeface;
    }
}
