package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.spans.FontFamilySpan;

import org.htmlcleaner.TagNode;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): handles one HTML tag by
 * putting spans over the text range [start, end) that the tag covers.
 */
public abstract class TagNodeHandler {

    private HtmlSpanner spanner;

    void setSpanner(HtmlSpanner spanner) {
        this.spanner = spanner;
    }

    protected HtmlSpanner getSpanner() {
        return spanner;
    }

    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end);

    /** The innermost font span that covers the whole range, or null. */
    protected FontFamilySpan getFontFamilySpan(SpannableStringBuilder builder, int start, int end) {
        FontFamilySpan[] spans = builder.getSpans(start, end, FontFamilySpan.class);
        for (int i = spans.length - 1; i >= 0; i--) {
            if (builder.getSpanStart(spans[i]) <= start && builder.getSpanEnd(spans[i]) >= end) {
                return spans[i];
            }
        }
        return null;
    }
}
