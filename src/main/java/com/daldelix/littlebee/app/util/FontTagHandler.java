/*
 * Turns the attributes of an HTML font tag into spans over the tag's text range while HtmlSpanner
 * builds styled text. The face attribute picks a font family span, and size maps the classic 1 to
 * 7 scale to a relative text size. color accepts rgb(...), #hex or a name looked up on
 * android.graphics.Color, and falls back to black.
 */
package com.daldelix.littlebee.app.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.lang.reflect.Field;

import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.spans.FontFamilySpan;

import org.htmlcleaner.TagNode;

public class FontTagHandler extends TagNodeHandler {
    private static final String SERIF_FONT ="serif";
    private static final String SANS_SERIF_FONT = "sans-serif";

    /**
     * Looks the name up as a static field of Color after upper-casing it, so "red" reads
     * Color.RED. An unknown name throws NoSuchFieldException, which is printed, and black is
     * returned; null also gives black.
     */
    private int parseColorName(String color){
        int ret=Color.BLACK;
        if(color!=null){
            Field colorField = null;
            try {
                colorField = Color.class.getDeclaredField(color.toUpperCase());
                if (colorField != null) {
                    Object obj = colorField.get(Color.class);
                    if(obj instanceof Integer){
                        ret=(int)obj;
                    }

                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // 处理反射异常
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder spannableStringBuilder, int start, int end) {
        String face = node.getAttributeByName("face");
        String size = node.getAttributeByName("size");
        String color = node.getAttributeByName("color");

        FontFamilySpan outerSpan = getFontFamilySpan(spannableStringBuilder,start,end);
        FontFamilySpan newSpan=null;

        if(SERIF_FONT.equalsIgnoreCase(face)){
            newSpan = new FontFamilySpan(getSpanner().getSerifFont());
        }else if(SANS_SERIF_FONT.equalsIgnoreCase(face)){
            newSpan = new FontFamilySpan(getSpanner().getSansSerifFont());
        }else {
            // Any face other than serif or sans-serif, including a missing one, keeps the family
            // of a span found over the same range, or else the spanner's default font.
            if(outerSpan!=null){
               newSpan = new FontFamilySpan(outerSpan.getFontFamily());
            }else{
               newSpan = new FontFamilySpan(getSpanner().getDefaultFont());
            }
        }
        // Bold and italic are copied from the enclosing span so a nested font tag keeps them.
        if(outerSpan!=null){
            newSpan.setBold(outerSpan.isBold());
            newSpan.setItalic(outerSpan.isItalic());
        }
        spannableStringBuilder.setSpan(newSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A non-numeric size is skipped. The value 3, or any number outside 1 to 7, yields scale
        // 1, and for example size="5" gives 1.4.
        if(size!=null){
            try {
                int valSize=Integer.parseInt(size);
                spannableStringBuilder.setSpan(new RelativeSizeSpan(relativeSizeFor(valSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException e) {
                // Do nothing
            }
        }
        if(color!=null){

            int iColor= Color.BLACK;
            // A malformed rgb number or hex string throws IllegalArgumentException
            // (NumberFormatException is a subclass). That exception is swallowed here, so the span
            // is still applied in black.
            try{
                if(color.contains("rgb")){
                    // Strips "rgb(" and ")" and splits on commas, so "rgb(255, 128, 0)" becomes
                    // 255, 128 and 0 after trimming. Fewer than three parts keep black.
                    String[] rgb = color.replace("rgb(", "").replace(")", "").split(",");
                    if (rgb.length > 2) {
                        int red = Integer.parseInt(rgb[0].trim());
                        int green = Integer.parseInt(rgb[1].trim());
                        int blue = Integer.parseInt(rgb[2].trim());
                        iColor = Color.rgb(red, green, blue);
                    }
                }else if(color.startsWith("#")){
                    iColor= Color.parseColor(color);
                }else{
                    iColor=parseColorName(color);
                }
            }catch (IllegalArgumentException e){
                //Do nothing
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(iColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static float relativeSizeFor(int val) {
        switch (val) {
            case 1:
                return 0.6f;
            case 2:
                return 0.8f;
            case 4:
                return 1.2f;
            case 5:
                return 1.4f;
            case 6:
                return 1.6f;
            case 7:
                return 1.8f;
            default:
                return 1f;
        }
    }
}
