package com.daldelix.littlebee.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

import com.daldelix.littlebee.app.model.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Snapshots of web pages.
 */
public class WebViewUtils {

    /**
     * Draws the visible part of the page into a JPEG in the web snapshot folder and returns the
     * file; the file is empty when the view has no size yet or the write fails.
     */
    public static File captureToFile(WebView webView) {
        File dir = new File(Constants.WEBVIEW_SNAPSHOT_PATH);
        dir.mkdirs();
        File file = new File(dir, Constants.getFileName());
        int width = Math.max(webView.getWidth(), 1);
        int height = Math.max(webView.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
        return file;
    }
}
