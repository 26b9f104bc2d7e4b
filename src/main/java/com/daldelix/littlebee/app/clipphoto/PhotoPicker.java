/*
 * Opens the Album image picker without the camera option in a three-column grid and hands on the
 * first chosen file. The result goes to dispatchResult, which either opens the crop screen or
 * reports the path to the callback. A cancel is passed to the callback as an error message. The
 * callback may be null; every delivery checks for that.
 */
package com.daldelix.littlebee.app.clipphoto;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.album.Album;
import com.zenlanex.album.AlbumFile;
import com.daldelix.littlebee.user.utils.UserNavigator;

import java.util.ArrayList;

public class PhotoPicker {
    public static final int REQUEST_CODE = 103;

    public interface PickCallback {
        void onError(String reason);

        void onSuccess(String filePath);
    }

    /**
     * When canceled is true the picker is not launched and the callback is never called.
     */
    public static void pickPhoto(final AppCompatActivity activity, boolean canceled, final boolean toCrop, final PickCallback callback) {
        if (!canceled) {
            Album.with(activity).image().camera(false).columnCount(3)
                    .onResult(result -> dispatchResult(toCrop, activity, callback, result))
                    .onCancel(message -> deliverCancel(callback, message)).start();
        }
    }

    private static void dispatchResult(boolean toCrop, AppCompatActivity activity, PickCallback callback, ArrayList<AlbumFile> result) {
        if (result.size() > 0) {
            // Only the first selected file is used, even if several come back.
            String filePath = result.get(0).getPath();
            // With toCrop the callback gets nothing here; the crop screen is started with
            // REQUEST_CODE, so its result returns through the activity's result handling.
            if (toCrop) {
                UserNavigator.openHeaderImageCrop(activity, filePath, REQUEST_CODE);
            } else if (callback != null) {
                callback.onSuccess(filePath);
            }
        } else if (callback != null) {
            // An empty selection is reported as an error rather than ignored.
            callback.onError("没有选择图片");
        }
    }

    private static void deliverCancel(PickCallback callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }
}
