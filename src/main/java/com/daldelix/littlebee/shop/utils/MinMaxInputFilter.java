/*
 * Rejects edits that would turn the field's text into a number outside [min, max]. It rebuilds the
 * text the edit would produce, parses it as a Long, and either accepts the incoming characters or
 * returns an empty string to drop them. Any exception during this check falls through and accepts
 * the edit.
 */
package com.daldelix.littlebee.shop.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

public class MinMaxInputFilter implements InputFilter {
    private Long min, max;

    public MinMaxInputFilter(Long min, Long max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            Log.e("InputFilterMinMax",source+">>"+start+">>"+end+">>" + dest.toString()+">>" + dend+">>"+ dstart);

            // A deletion whose range ends at index 1 (for example, clearing a one-digit field)
            // inserts the text of min in place of the deleted range. With min 1, deleting "5"
            // leaves "1".
            if("".equals(source) && dend==1  ){
                return String.valueOf(min);
            }

            // Joins the part of dest before dstart, the inserted slice of source, and the rest of
            // dest after dend. For example, dest "12" with "3" inserted at 2 gives "123", and that
            // is the value checked.
            String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString();
            if(ZeroPadUtils.isNotEmpty(newVal)){
                Long input = Long.valueOf(newVal);
                if (input >= min && input <= max) {
                    return source;
                } else if (input < min){

                    // Returning an empty string drops the typed characters, so the field keeps the
                    // text it had before the edit.
                    return ""+"";

                } else if (input > max) {

                    return ""+"";

                }
            }

        } catch (Exception nfe) {
            // Text that does not parse as a Long, such as a number too long for the type, ends up
            // here, and the edit is then accepted as typed.
            nfe.printStackTrace();

        }
        return source;
    }

    private boolean isInRange(float a, float b, float c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
