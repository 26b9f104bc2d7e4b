/*
 * Stand-in for Album of the album picker library (com.zenlanex.album, a renamed fork that is not
 * served on any registry). Here: there is no photo library to browse, so the picker's choice is
 * read from the system property littlebee.album.pick (image file paths, separated by commas).
 * start() hands the onResult action, on the main looper, the files named there, or an empty list
 * when the property is unset (the user picked nothing). The camera and column settings shape a
 * screen that does not exist here, so they are not kept.
 */
package com.zenlanex.album;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class Album {
    private static final String PICK_SETTING = "littlebee.album.pick";

    private Album() {
    }

    public static Album with(Context context) {
        return new Album();
    }

    public ImageChoice image() {
        return new ImageChoice();
    }

    public static final class ImageChoice {
        private Action<ArrayList<AlbumFile>> resultAction;

        private ImageChoice() {
        }

        public ImageChoice camera(boolean camera) {
            return this;
        }

        public ImageChoice columnCount(int count) {
            return this;
        }

        public ImageChoice onResult(Action<ArrayList<AlbumFile>> action) {
            this.resultAction = action;
            return this;
        }

        /** Never called here: the stand-in has no screen to cancel. */
        public ImageChoice onCancel(Action<String> action) {
            return this;
        }

        public void start() {
            ArrayList<AlbumFile> picked = new ArrayList<>();
            for (String path : System.getProperty(PICK_SETTING, "").split(",")) {
                if (!path.trim().isEmpty()) picked.add(new AlbumFile(path.trim()));
            }
            if (resultAction != null) {
                new Handler(Looper.getMainLooper()).post(() -> resultAction.onAction(picked));
            }
        }
    }
}
