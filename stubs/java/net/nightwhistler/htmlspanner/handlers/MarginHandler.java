package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): an indented block.
 */
public class MarginHandler extends TagNodeHandler {

    private static final int INDENT_PX = 30;

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        builder.setSpan(new LeadingMarginSpan.Standard(INDENT_PX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
