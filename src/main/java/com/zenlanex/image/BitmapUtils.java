package com.zenlanex.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.zenlanex.netrequest.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * data must hold an NV21 frame of w by h, which is w*h*3/2 bytes; 640x480 needs 460800. The
     * frame goes through a quality-100 JPEG, so the result is lossy. Null comes back if
     * compression fails.
     */
    public static Bitmap nv21ToBitmap(byte[] data, int w, int h) {
        YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
        // The raw frame size is used only as the starting buffer capacity.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length);
        if (!image.compressToJpeg(new Rect(0, 0, w, h), 100, stream)) {
            return null;
        } else {
            byte[] bytes = stream.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    /**
     * 保存图片
     *
     * @param src       源图片
     * @param file      要保存到的文件
     * @param format    格式
     * @param recycle   是否回收
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean saveBitmapWithRecycle(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        // A null or zero-sized bitmap, or a file that is not writable, returns false without
        // opening the file.
        if (isEmpty(src) || !FileUtils.isWritable(file)) return false;

        System.out.println(src.getWidth() + ", " + src.getHeight());
        BufferedOutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            ret = src.compress(format, 100, os);
            // The bitmap is recycled even if compress returned false. Recycling is skipped when
            // the file cannot be opened.
            if (recycle && !src.isRecycled()) src.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the stream is closed even after an exception.
            FileUtils.closeQuietly(os);
        }
        return ret;
    }

    /**
     * 判断bitmap对象是否为空
     *
     * @param src 源图片
     * @return {@code true}: 是<br>{@code false}: 否
     */
    private static boolean isEmpty(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * 保存图片
     *
     * @param src    源图片
     * @param file   要保存到的文件
     * @param format 格式
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean saveBitmap(Bitmap src, File file, Bitmap.CompressFormat format) {
        return saveBitmapWithRecycle(src, file, format, false);
    }

    /**
     * 保存图片
     *
     * @param src    源图片
     * @param path   要保存到的文件路径
     * @param format 格式
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean saveBitmapToPath(Bitmap src, String path, Bitmap.CompressFormat format) {
        return saveBitmapWithRecycle(src, FileUtils.toFile(path), format, false);
    }

    /**
     * 保存图片
     *
     * @param src     源图片
     * @param path    要保存到的文件路径
     * @param format  格式
     * @param recycle 是否回收
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean saveBitmapToPathWithRecycle(Bitmap src, String path, Bitmap.CompressFormat format, boolean recycle) {
        return saveBitmapWithRecycle(src, FileUtils.toFile(path), format, recycle);
    }


}
