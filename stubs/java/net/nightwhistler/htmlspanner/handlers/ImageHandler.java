package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): an image; no image is fetched, the text is left as it is.
 */
public class ImageHandler extends TagNodeHandler {

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        // draws and fetches nothing
    }
}
