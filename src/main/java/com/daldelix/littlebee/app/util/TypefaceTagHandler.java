package com.daldelix.littlebee.app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * Applies a TypefaceSpan of the tag's face attribute over the tag's range. EXCLUSIVE_EXCLUSIVE keeps
 * text typed at either edge outside the span.
 */
public class TypefaceTagHandler extends TagNodeHandler {
    @Override
    public void handleTagNode(TagNode tagNode,
                      SpannableStringBuilder spannableStringBuilder, int start,
                      int end) {
        spannableStringBuilder.setSpan(new TypefaceSpan(tagNode.getAttributeByName("face")), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
