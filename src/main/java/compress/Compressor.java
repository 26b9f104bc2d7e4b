package compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片压缩：load(文件) 后选 toFile()（写出 JPEG，回调目标路径）或 toBitmap()（回调缩小后的 Bitmap），
 * withConfig 给出最长边（maxSize，像素）、JPEG 质量与目标路径，launch 在调用线程上执行并回调结果。
 */
public class Compressor {
    private static final Compressor INSTANCE = new Compressor();

    public static Compressor getInstance() {
        return INSTANCE;
    }

    public Source load(File file) {
        return new Source(file);
    }

    public static class Config {
        /** 最长边的像素上限，0 为不缩放 */
        public int maxSize = 0;
        public int quality = 90;
        /** toFile 的目标路径，空时写在原文件旁 */
        public String targetPath;
    }

    public interface Callback<T> {
        void onResult(boolean isSuccess, T result, Throwable throwable);
    }

    public static class Source {
        private final File file;

        Source(File file) {
            this.file = file;
        }

        public Task<String> toFile() {
            return new Task<>(file, true);
        }

        public Task<Bitmap> toBitmap() {
            return new Task<>(file, false);
        }
    }

    public static class Task<T> {
        private final File file;
        private final boolean toFile;
        private Config config = new Config();

        Task(File file, boolean toFile) {
            this.file = file;
            this.toFile = toFile;
        }

        public Task<T> withConfig(Config config) {
            this.config = config;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void launch(Callback<T> callback) {
            Bitmap bitmap;
            try {
                bitmap = decode();
                if (bitmap == null) {
                    throw new IllegalArgumentException("无法读取图片：" + file);
                }
                if (!toFile) {
                    callback.onResult(true, (T) bitmap, null);
                    return;
                }
                String target = config.targetPath != null && !config.targetPath.isEmpty()
                        ? config.targetPath : file.getAbsolutePath() + ".min.jpg";
                try (OutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, config.quality, out);
                } finally {
                    bitmap.recycle();
                }
                callback.onResult(true, (T) target, null);
            } catch (Exception e) {
                callback.onResult(false, null, e);
            }
        }

        /**
         * 先按 2 的幂取样到不小于 maxSize，再精确缩放到最长边等于 maxSize
         */
        private Bitmap decode() {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (config.maxSize > 0 && longest / (options.inSampleSize * 2) >= config.maxSize) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null || config.maxSize <= 0) {
                return bitmap;
            }
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side <= config.maxSize) {
                return bitmap;
            }
            float scale = (float) config.maxSize / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        }
    }
}
