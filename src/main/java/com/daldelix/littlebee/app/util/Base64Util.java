/*
 * Static helpers over Android's Base64 with DEFAULT flags, so encoded text is line-wrapped and
 * ends with a newline.
 */
package com.daldelix.littlebee.app.util;

import android.util.Base64;

public class Base64Util {
    public static byte[] decodeBase64(String base64String) {
        return Base64.decode(base64String, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
