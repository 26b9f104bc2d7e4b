/*
 * Prepares camera images for upload as byte buffers, and separately shrinks an image into a second
 * folder on a background thread. compressImage makes sure the beetiny folder under
 * CameraPathUtil's base path exists, then runs prepareAndEmit on the io scheduler and delivers to
 * the main thread. Large files go through Compressor into that folder, and its callback hands the
 * result to readCompressedBytes; small files are read as they are. compressInBackground runs on
 * its own Thread, writes into the old folder and reports nothing back to the caller.
 */
package com.daldelix.littlebee.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.zenlanex.netrequest.utils.FileUtils;
import com.daldelix.littlebee.app.model.CompressImageEntity;
import com.daldelix.littlebee.app.util.BitmapCompressor;
import com.daldelix.littlebee.camera.util.CameraPathUtil;

import compress.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * 压缩图片并读取其字节数据
     */
    public static Observable<CompressImageEntity> compressImage(String imagePath) {

        File iv = new File(imagePath);

        String oldPath=CameraPathUtil.getInstance().getBasePath()+ File.separator+"beetiny";

        File tempFile = new File(oldPath);

        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }


        // A missing source file fails at once with an error Observable, before any background work
        // is scheduled.
        if (iv.exists()) {

            // Only onNext is called on the emitter, so subscribers should act on the first item
            // instead of waiting for completion; an exception thrown by prepareAndEmit, such as a
            // failed file open, reaches onError.
            return Observable.<CompressImageEntity>create(emitter -> prepareAndEmit(iv, oldPath, imagePath, emitter))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        } else {
            return Observable.error(new Throwable("获取图片失败"));
        }

    }

    /**
     * Turns Compressor's callback into one emitted item; the bitmap argument is the path of the
     * compressed file, which is also stored as the item's image path.
     */
    private static void readCompressedBytes(String imagePath, ObservableEmitter<CompressImageEntity> emitter, boolean isSuccess, String bitmap, Throwable throwable) {
        CompressImageEntity compressImageEntity = new CompressImageEntity();
        compressImageEntity.setImagePath(bitmap);
        if (isSuccess) {

            File file = new File(bitmap);


            // If the compressed file is not found, the item is emitted without setting success or
            // an error message.
            if (file.exists()) {
                long length = file.length();
                ByteArrayOutputStream bos = new ByteArrayOutputStream((int) length);
                BufferedInputStream in = null;
                int bufSize = 1024;
                try {
                    in = new BufferedInputStream(new FileInputStream(bitmap));
                    byte[] buffer = new byte[bufSize];
                    int len = 0;
                    while (-1 != (len = in.read(buffer, 0, bufSize))) {
                        bos.write(buffer, 0, len);
                    }
                    byte[] bytes = bos.toByteArray();

                    // Once the compressed bytes are in memory, the source image path is handed to
                    // FileUtils.deleteFile.
                    FileUtils.deleteFile(imagePath);

                    compressImageEntity.setSuccess(true);
                    compressImageEntity.setBitmap(bos);


                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        in.close();
                        bos.close();
                    } catch (IOException closeException) {
                        e.printStackTrace();
                    }
                    compressImageEntity.setSuccess(false);
                    compressImageEntity.setErrorMsg("读取图片流失败");
                }
            }

            emitter.onNext(compressImageEntity);

        } else {
            compressImageEntity.setSuccess(false);
            compressImageEntity.setErrorMsg("压缩图片失败");
            emitter.onNext(compressImageEntity);

        }
    }


    public static void compressInBackground(String path){

        new Thread(){
            @Override
            public void run() {

                File iv = new File(path);

                String oldPath=CameraPathUtil.getInstance().getBasePath()+ File.separator+"old";

                File tempFile = new File(oldPath);

                if (!tempFile.exists()) {
                    tempFile.mkdirs();
                }

                CompressImageEntity compressImageEntity=new CompressImageEntity();

                Compressor.Config config=new Compressor.Config();

                // Compressor is configured with maxSize 800 and asked for a bitmap; when it
                // reports failure the callback writes nothing.
                config.maxSize=800;

                Compressor.getInstance().load(iv).toBitmap().withConfig(config).launch((success, bitmap, throwable) -> {

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    if(success){
                        bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);

                        // If the full-quality JPEG exceeds 1024 bytes, the buffer is cleared and
                        // refilled from BitmapCompressor.downscaleAndCompress(bitmap, 1024), whose
                        // result is recycled once encoded.
                        if(baos.size()>1*1024){
                            baos.reset();
                            Bitmap scaledBitmap = BitmapCompressor.downscaleAndCompress(bitmap, 1024);
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);
                            scaledBitmap.recycle();
                            Log.e("baos","ddddd");
                        }
                        // Output goes to the old folder as IMG_OLD_ plus the current time in
                        // milliseconds; I/O errors are only printed.
                        String fileNameImg = "IMG_OLD_" + System.currentTimeMillis() + ".jpg";
                        File file=new File(oldPath,fileNameImg);
                        try {
                            BufferedOutputStream stream =
                                    new BufferedOutputStream(new FileOutputStream(file));
                            // 以JPEG格式、质量100写入文件
                            baos.writeTo(stream);
                            stream.flush();
                            stream.close();
                            bitmap.recycle();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }





                    }

                });
            }
        }.start();
    }

    private static void prepareAndEmit(File iv, String oldPath, String imagePath, ObservableEmitter<CompressImageEntity> emitter) throws Exception {
        long fileSize = iv.length();
        String fileNameImg = "IMG_" + System.currentTimeMillis() + ".jpg";
        // Files over 2 MB (2 * 1024 * 1024 = 2,097,152 bytes) are compressed to a new
        // IMG_<millis>.jpg in the beetiny folder at quality 80 with maxSize 1024; smaller ones
        // skip compression.
        if (fileSize > (2 * 1024 * 1024)) {
            Compressor.Config config = new Compressor.Config();

            config.targetPath = oldPath + File.separator + fileNameImg;

            fileSize=fileSize/1024;

            config.quality=80;

            config.maxSize=1024;

            Compressor.getInstance().load(iv).toFile().withConfig(config).launch((isSuccess, bitmap, throwable) -> readCompressedBytes(imagePath, emitter, isSuccess, bitmap, throwable));
        } else {
            FileInputStream fin = new FileInputStream(iv);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(fin.available());
            // The buffer has at least one byte: an empty file reports 0 available, and a read into
            // a zero-length array returns 0 rather than -1, which would never end the loop.
            byte[] buffer = new byte[Math.max(fin.available(), 1)];
            int count = 0;
            while ((count = fin.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
            fin.close();
            baos.close();
            CompressImageEntity compressImageEntity = new CompressImageEntity();
            compressImageEntity.setSuccess(true);
            // Small files keep their original absolute path, since no new file is made.
            compressImageEntity.setImagePath(iv.getAbsolutePath());
            compressImageEntity.setBitmap(baos);
            emitter.onNext(compressImageEntity);
        }
    }

}
