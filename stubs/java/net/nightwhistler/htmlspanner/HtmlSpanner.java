package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): the registry of tag handlers
 * and the three default font families that handlers read through getSpanner().
 */
public class HtmlSpanner {

    private final Map<String, TagNodeHandler> handlers = new HashMap<>();
    private final FontFamily defaultFont = new FontFamily("sans-serif", Typeface.DEFAULT);
    private final FontFamily serifFont = new FontFamily("serif", Typeface.SERIF);
    private final FontFamily sansSerifFont = new FontFamily("sans-serif", Typeface.SANS_SERIF);

    public HtmlSpanner() {
    }

    /** A later registration for the same tag replaces the earlier one. */
    public void registerHandler(String tagName, TagNodeHandler handler) {
        handlers.put(tagName, handler);
        handler.setSpanner(this);
    }

    public TagNodeHandler getHandlerFor(String tagName) {
        return handlers.get(tagName);
    }

    public FontFamily getDefaultFont() {
        return defaultFont;
    }

    public FontFamily getSerifFont() {
        return serifFont;
    }

    public FontFamily getSansSerifFont() {
        return sansSerifFont;
    }
}
