/*
 * Stand-in for AlbumSingleApi of the album picker library (com.zenlanex.album, a renamed fork
 * that is not served on any registry). Here: the app's AlbumApiFactory only creates it; nothing
 * calls it, so it holds just the context it was made with.
 */
package com.zenlanex.album.api;

import android.content.Context;

public final class AlbumSingleApi {
    private final Context context;

    public AlbumSingleApi(Context context) {
        this.context = context;
    }
}
