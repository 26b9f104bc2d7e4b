package com.daldelix.littlebee.camera.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.daldelix.littlebee.app.BeeApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 拍照文件目录：dirPath 为根目录，IMAGE_DIR 存放处理后的照片，cachePath 存放相机刚拍下的照片
 * （启动时清空）。
 */
public class CameraPathUtil {
    public static final String dirPath = baseDir(BeeApplication.getContext()).getAbsolutePath();
    public static final String IMAGE_DIR = dirPath + File.separator + "image";
    public static final String cachePath = dirPath + File.separator + "cache";

    private static final CameraPathUtil INSTANCE = new CameraPathUtil();

    private static File baseDir(Context context) {
        File external = context.getExternalFilesDir(null);
        return new File(external != null ? external : context.getFilesDir(), "bee");
    }

    public static CameraPathUtil getInstance() {
        return INSTANCE;
    }

    public String getBasePath() {
        return dirPath;
    }

    /**
     * 把相机照片按 rotation（顺时针角度）转正后存入 IMAGE_DIR，发出新文件路径。
     * 不需旋转时原样复制，不重新编码。在 io 线程处理，结果回到主线程。
     */
    public Observable<String> processPhoto(Activity activity, Uri uri, int rotation) {
        Context context = activity.getApplicationContext();
        return Observable.fromCallable(() -> savePhoto(context, uri, rotation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private String savePhoto(Context context, Uri uri, int rotation) throws IOException {
        File dir = new File(IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = open(context, uri); OutputStream out = new FileOutputStream(target)) {
            if (rotation % 360 == 0) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } else {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("无法读取照片");
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
                if (rotated != bitmap) {
                    rotated.recycle();
                }
                bitmap.recycle();
            }
        }
        return target.getAbsolutePath();
    }

    /**
     * 文件路径（file:// 或无 scheme）直接读文件，其余经 ContentResolver
     */
    private InputStream open(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取照片");
        }
        return in;
    }
}
