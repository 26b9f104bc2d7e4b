/*
 * Hides or shows the soft keyboard for an EditText through the system InputMethodManager.
 */
package com.daldelix.littlebee.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void hideKeyboard(Context context,EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passing 0 as flags hides the keyboard however it was shown, using the EditText's window
        // token.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm  = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The forced show request is followed by a toggle with the same forced flag.
        imm.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
