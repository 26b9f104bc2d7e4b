package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): a tag that ends with a number of line breaks.
 */
public class NewLineHandler extends TagNodeHandler {

    private final int numberOfNewLines;

    public NewLineHandler(int numberOfNewLines) {
        this.numberOfNewLines = numberOfNewLines;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        for (int i = 0; i < numberOfNewLines; i++) {
            builder.insert(end, "\n");
        }
    }
}
