package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): text scaled by a size factor.
 */
public class RelativeSizeHandler extends TagNodeHandler {

    private final float size;

    public RelativeSizeHandler(float size) {
        this.size = size;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        builder.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
