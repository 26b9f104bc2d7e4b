package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.Layout;
import android.text.style.AlignmentSpan;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): a block aligned by its align attribute, after the wrapped handler has run.
 */
public class AlignmentHandler extends TagNodeHandler {

    private final TagNodeHandler wrapped;

    public AlignmentHandler(TagNodeHandler wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        wrapped.handleTagNode(node, builder, start, end);
        String align = node.getAttributeByName("align");
        Layout.Alignment alignment = "center".equalsIgnoreCase(align) ? Layout.Alignment.ALIGN_CENTER
                : "right".equalsIgnoreCase(align) ? Layout.Alignment.ALIGN_OPPOSITE : null;
        if (alignment != null) {
            builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
