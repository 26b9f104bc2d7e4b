/*
 * Computes the app's external files directory path once, on first access.
 */
package com.zenlanex.netrequest.catchs;

import com.zenlanex.netrequest.NetRequest;

import java.io.File;
import java.util.Objects;

public interface StoragePaths {
    public static final String EXTERNAL_DIR = initExternalDir();

    static String initExternalDir() {
        File mediadir = NetRequest.getContext().getExternalFilesDir("");
        // Fails with NullPointerException when shared storage is unavailable.
        Objects.requireNonNull(mediadir);
        return mediadir.getAbsolutePath();
    }
}
