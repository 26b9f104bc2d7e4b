package com.daldelix.littlebee.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Handles bitmap compression logic
 */
public class BitmapCompressor {
    /**
     * 压缩到指定大小（KB）
     * @param image 原始位图
     * @param size  目标大小
     * @return 压缩后的位图
     */
    public static Bitmap compressToMaxKb(Bitmap image, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is checked in whole KB, so up to size * 1024 + 1023 bytes passes. The first pass
        // re-encodes at 100, and later passes use 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > size && quality >= 0) {
            // 重置baos即清空baos
            baos.reset();
            // 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Returns a new bitmap decoded from the final JPEG bytes.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 下采样并压缩位图
     * @param image 原始位图
     * @param size  目标大小（KB）
     * @return 处理后的位图
     */
    public static Bitmap downscaleAndCompress(Bitmap image, int size) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, os);

        // 如果大于1M, 再进行一次压缩
        if (os.toByteArray().length / 1024 > 1024) {
            os.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 50, os);
        }

        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // Reads bounds only. No pixels are decoded and the returned bitmap is null.
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float bmp_size = 800f;
        float bmp_width = 480f;
        int be = 1;
        // Landscape images wider than 480 are sampled by width / 480, and portrait images taller
        // than 800 by height / 800. Square images are never sampled. 1920x1080 gives 4, which the
        // decoder applies as a power of two.
        if (w > h && w > bmp_width) {
            be = (int) (newOpts.outWidth / bmp_width);
        } else if (w < h && h > bmp_size) {
            be = (int) (newOpts.outHeight / bmp_size);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;// 设置采样率

        is = new ByteArrayInputStream(os.toByteArray());
        bitmap = BitmapFactory.decodeStream(is, null, newOpts);

        return compressToMaxKb(bitmap, size);
    }

    /**
     * 从文件路径解码并缩放位图
     * @param filePath 文件路径
     * @param size     目标大小（KB）
     * @return 处理后的位图
     */
    public static Bitmap decodeFileScaled(String filePath, int size) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // Larger limits than downscaleAndCompress: 4000x3000 gives 4000 / 960 = 4.
        float bmp_size = 1600f;
        float bmp_width = 960f;
        int be = 1;
        if (w > h && w > bmp_width) {
            be = (int) (newOpts.outWidth / bmp_width);
        } else if (w < h && h > bmp_size) {
            be = (int) (newOpts.outHeight / bmp_size);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;// 设置采样率
        bitmap = BitmapFactory.decodeFile(filePath, newOpts);
        return compressToMaxKb(bitmap, size);
    }
}
