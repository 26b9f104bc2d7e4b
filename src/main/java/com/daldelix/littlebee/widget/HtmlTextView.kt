/*
 * Shows an HTML string in a text view and then rebuilds its styling. The parsed spans are cleared,
 * and only bold and foreground color are put back over the same ranges. Null or empty input
 * returns early and leaves the earlier text in place. The parsed text is set once, then replaced
 * by the restyled copy when it is Spannable.
 */
package com.daldelix.littlebee.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlanex.netrequest.utils.ZeroPadUtils

/**
 * 解析Html文字，并重新设置粗体和颜色样式
 */
class HtmlTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    fun setText(text: String?) {
        if (!ZeroPadUtils.isNotEmpty(text)) return
        // API 24 and up use the flags overload; older versions use the single-argument form.
        val sequence: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text!!, 0)
        } else {
            Html.fromHtml(text)
        }
        super.setText(sequence)
        if (sequence is Spannable) {
            val spannable: Spanned = sequence
            val length = spannable.length

            //style
            val spannableStringBuilder = SpannableStringBuilder(spannable)
            val urlSpans = spannable.getSpans(0, length, URLSpan::class.java)
            val styleSpans = spannable.getSpans(0, length, StyleSpan::class.java)
            val foregroundColorSpans = spannable.getSpans(0, length, ForegroundColorSpan::class.java)
            val lineHeightSpans = spannable.getSpans(0, length, LineHeightSpan::class.java)
            // Clearing also drops link and line-height spans, so only the spans added again below
            // remain.
            spannableStringBuilder.clearSpans()

            if (lineHeightSpans.isNotEmpty()) {
                for (lineHeightSpan in lineHeightSpans) {
                }
            }
            //粗体
            if (styleSpans.isNotEmpty())
                for (styleSpan in styleSpans) {
                    // Every StyleSpan, italic included, becomes bold over its original range.
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val spanStart = spannable.getSpanStart(styleSpan)
                    val spanEnd = spannable.getSpanEnd(styleSpan)
                    // Ranges are read from the original spannable, which shares its indices with
                    // the builder copy.
                    spannableStringBuilder.setSpan(boldSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            // color
            if (foregroundColorSpans.isNotEmpty())
                for (span in foregroundColorSpans) {
                    val subSpan = ForegroundColorSpan(span.foregroundColor)
                    val spanStart = spannable.getSpanStart(span)
                    val spanEnd = spannable.getSpanEnd(span)
                    spannableStringBuilder.setSpan(subSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            super.setText(spannableStringBuilder)
        }
    }
}
