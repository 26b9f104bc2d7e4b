/*
 * Turns a Bitmap holding a QR code into its text using ZXing. The pixels are copied into a
 * luminance source, binarised, and read by a QRCodeReader with a UTF-8 character-set hint. The
 * decoded text then passes through toGb2312. decode returns null when the bitmap is null, when no
 * code can be read, or when the text comes out empty.
 */
package com.daldelix.littlebee.ocr;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;

/**
 * 二维码图片解析
 */

public class QrBitmapDecoder {

    /**
     * 解析图片
     */
    public static String decode(Bitmap bitmap) {
        // A null result and an empty result are both reported as null, so callers only need a null
        // check.
        String result = bitmap != null ? decodeToText(bitmap) : null;
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        return null;
    }

    /**
     * 转码
     */
    private static String toGb2312(String str) {
        try {
            // Text is re-read only when every character fits ISO-8859-1: its Latin-1 bytes are
            // decoded as GB2312. Text holding other characters is returned unchanged. If a charset
            // is unsupported the result is an empty string, which decode turns into null.
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(str)) {
                str = new String(str.getBytes("ISO-8859-1"), "GB2312");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    /**
     * 解析二维码图片
     *
     * @param bitmap 需要解析的二维码图片
     * @return Result 返回结果
     */
    private static Result decodeBitmap(Bitmap bitmap) {
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码
        Bitmap scanBitmap = Bitmap.createBitmap(bitmap); //创建一个新图
        int w = scanBitmap.getWidth(), h = scanBitmap.getHeight();
        // One int per pixel, read row by row with a stride equal to the width, in the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[w * h];
        scanBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap.getWidth(), scanBitmap.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader multiFormatReader = new QRCodeReader();

        try {
            // A missing code, a checksum failure or a format error is printed and leads to the
            // null below.
            return multiFormatReader.decode(binaryBitmap, hints); //对图像进行解码
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解码
     */
    private static String decodeToText(Bitmap bitmap) {
        Result result = decodeBitmap(bitmap);
        if (result != null) {
            // Result.toString gives the decoded text, which is then run through the charset
            // conversion.
            return toGb2312(result.toString());
        }
        return null;
    }
}
