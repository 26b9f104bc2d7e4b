/*
 * Probes /sbin by trying to create a test directory there and showing in a toast whether that
 * worked, then logs each entry it can list and the directory path under the ReadData tag.
 */
package com.daldelix.littlebee.app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * 目录检测。
 */
public class DirectoryProbe {

    public static void probeSbinDirectory(Context context) {

        File dir = new File("/sbin");
        String testFilePath = dir.getAbsolutePath() + File.separator + "test";
        File testFile = new File(testFilePath);

        try {
            // mkdirs returns false rather than throwing when the directory cannot be made, and the
            // toast shows the literal 'true' or 'false'.
            boolean result = testFile.mkdirs();
            Toast.makeText(context, result + "", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }

        // listFiles gives null when /sbin is unreadable or absent, and then no entries are logged.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                Log.d("ReadData", f.getAbsolutePath() + ">>" + f.getName());
            }
        }

        Log.d("ReadData", dir.getAbsolutePath());
    }
}
