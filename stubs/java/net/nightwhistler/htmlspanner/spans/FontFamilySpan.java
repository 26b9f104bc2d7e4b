package net.nightwhistler.htmlspanner.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import net.nightwhistler.htmlspanner.FontFamily;

/**
 * Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner, not served): draws its text in a font
 * family, bold and/or italic.
 */
public class FontFamilySpan extends MetricAffectingSpan {

    private final FontFamily fontFamily;
    private boolean bold;
    private boolean italic;

    public FontFamilySpan(FontFamily fontFamily) {
        this.fontFamily = fontFamily;
    }

    public FontFamily getFontFamily() {
        return fontFamily;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        paint.setTypeface(Typeface.create(fontFamily.getDefaultTypeface(), style));
    }
}
