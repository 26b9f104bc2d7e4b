package com.daldelix.littlebee.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.daldelix.littlebee.app.BeeApplication;

/**
 * Reads and writes the plain text of the system clipboard.
 */
public class ClipboardHelper {
    private static ClipboardHelper instance;
    private final ClipboardManager clipboard;

    private ClipboardHelper(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static synchronized ClipboardHelper getInstance() {
        if (instance == null) {
            instance = new ClipboardHelper(BeeApplication.getContext());
        }
        return instance;
    }

    /**
     * The text of the first clip item, or "" when the clipboard holds no text.
     */
    public String getText() {
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).getText();
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    public void setText(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
