package com.zenlanex.netrequest.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenlanex.netrequest.NetRequest;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the app and the image library.
 */
public class FileUtils {

    /**
     * Deletes a file, or a directory with everything in it. A missing path is no error.
     */
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static File toFile(String path) {
        return path == null ? null : new File(path);
    }

    /**
     * True when the file can be written: it exists and is writable, or it could be created.
     */
    public static boolean isWritable(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile() && file.canWrite();
        }
        File parent = file.getParentFile();
        return parent != null && (parent.exists() || parent.mkdirs());
    }

    /**
     * Hands a finished file (a photo just taken) to the system's media scanner, so the gallery
     * lists it.
     */
    public static void uploadFile(String path) {
        Context context = NetRequest.getContext();
        if (path != null && context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
