/*
 * Renders an HTML string into a TextView and replaces each link with a clickable span that opens
 * one of three fixed pages through NavigationUtils. setHtmlContent must run before any click,
 * since it stores the TextView in a companion field whose context every span uses. Only bold, text
 * color and link spans survive the rebuild; other HTML styling is dropped.
 */
package com.daldelix.littlebee.app.util

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.model.WebConstants

/**
 * 显示网页链接内容并加入到TextView
 */
class LinkClickSpan(private var url: String?) : ClickableSpan() {

    /**
     * Compares the link's href with three literal keys; any other href, including null, makes the
     * click do nothing.
     */
    override fun onClick(widget: View) {
        if ("小蜂用户协议" == this.url) {
            NavigationUtils.openWebPageWithFloatButton(
                textView?.context,
                WebConstants.USER_RULE, textView?.context?.getString(R.string.login_user_rule_title),false
            )
        } else if ("小蜂隐私政策" == this.url) {
            NavigationUtils.openWebPageWithFloatButton(
                textView?.context,
                WebConstants.PRIVCY, "小蜂隐私政策", false
            )
        }else if("沪ICP备13024445号-8A".contentEquals(this.url)){
            NavigationUtils.openWebPageWithFloatButton(textView?.context,"https://beian.miit.gov.cn","",false)
        }
    }

    /**
     * Skipping super also skips the default link color, so linked text keeps the view's color
     * unless a color span covers it.
     */
    override fun updateDrawState(ds: TextPaint) {
        // 去掉下划线
        ds.isUnderlineText = false
    }

    companion  object {
        /**
         * Shared by all instances; each setHtmlContent call overwrites it, so clicks use the most
         * recently set view.
         */
        var textView: TextView? = null

        fun setHtmlContent(content: String?, tvContext: TextView) {
            this.textView = tvContext;
            // LinkMovementMethod routes touches on the text to the spans' onClick.
            tvContext.movementMethod = LinkMovementMethod.getInstance()
            var style: Spanned? = null
            // The overload that takes flags exists from API 24; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                style = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                style = Html.fromHtml(content)
            }

            val htmlText: Spanned? = style;
            tvContext.text = style
            if (htmlText is Spannable) {
                val value = style.length
                val spannable = SpannableStringBuilder(style)
                val urls = style.getSpans(0, value, URLSpan::class.java)
                val spans = style.getSpans(0, value, StyleSpan::class.java)
                val colors = style.getSpans(0, value, ForegroundColorSpan::class.java)
                // Drops every span copied from the parsed text; the loops below re-add only the
                // kept kinds, reading positions from the untouched parsed text.
                spannable.clearSpans()
                // Every StyleSpan becomes bold, even if the HTML asked for italic.
                for (span in spans) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        style.getSpanStart(span),
                        style.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                for (span in colors) {
                    spannable.setSpan(
                        ForegroundColorSpan(span.foregroundColor),
                        style.getSpanStart(span),
                        style.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                for (span in urls) {
                    val link = LinkClickSpan(span.url)
                    spannable.setSpan(
                        link,
                        style.getSpanStart(span),
                        style.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                tvContext.text = spannable
            }
        }
    }


}
