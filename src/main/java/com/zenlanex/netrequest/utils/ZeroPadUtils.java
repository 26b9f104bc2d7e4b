package com.zenlanex.netrequest.utils;

import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * The app's string helper: emptiness and format checks, numbers shown without needless zeros,
 * and texts (mostly string resources) that carry HTML markup turned into styled text.
 */
public class ZeroPadUtils {
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6 = Pattern.compile("^[0-9a-fA-F:.]+$");
    private static final Pattern NAME = Pattern.compile("^[A-Za-z0-9_\\u4e00-\\u9fa5]+$");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotBlank(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }

    public static boolean hasText(CharSequence s) {
        return isNotBlank(s);
    }

    public static boolean isValidQuery(CharSequence s) {
        return isNotBlank(s);
    }

    public static boolean isNumeric(String s) {
        if (isEmpty(s)) {
            return false;
        }
        try {
            new BigDecimal(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A URL with an http or https scheme and a host; an empty host annotation is not one.
     */
    public static boolean isValidUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return (lower.startsWith("http://") && lower.length() > 7)
                || (lower.startsWith("https://") && lower.length() > 8);
    }

    /**
     * A nickname of letters, digits, underscores and Chinese characters only; its length is the server's rule.
     */
    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    public static boolean isIpv4(String ip) {
        return ip != null && IPV4.matcher(ip.trim()).matches();
    }

    public static boolean isIpv6(String ip) {
        return ip != null && ip.contains(":") && IPV6.matcher(ip.trim()).matches();
    }

    /**
     * A number as text with thousands separators and at most two decimals, trailing zeros
     * dropped: "1234.50" gives "1,234.5", "2.0" gives "2". Other text is returned as it is.
     */
    public static String formatNumber(String number) {
        if (!isNumeric(number)) {
            return number;
        }
        return new DecimalFormat("#,##0.##").format(new BigDecimal(number.trim()));
    }

    public static String formatMoney(String money) {
        return formatNumber(money);
    }

    public static String zeroPad(String number) {
        return formatNumber(number);
    }

    /**
     * Text with HTML markup as styled text; null gives an empty text.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned format(String html) {
        return fromHtml(html);
    }

    public static Spanned formatText(String html) {
        return fromHtml(html);
    }

    public static Spanned formatMessage(String html) {
        return fromHtml(html);
    }

    public static Spanned formatPrice(String html) {
        return fromHtml(html);
    }

    public static Spanned pad(String html) {
        return fromHtml(html);
    }

    public static Spanned padLeadingSpaces(String html) {
        return fromHtml(html);
    }

    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    public static Spanned toHtmlText(String html) {
        return fromHtml(html);
    }

    public static Spanned toStyledText(String html) {
        return fromHtml(html);
    }

    public static Spanned toDisplayText(String html) {
        return fromHtml(html);
    }

    public static Spanned toCharSequence(String html) {
        return fromHtml(html);
    }
}
