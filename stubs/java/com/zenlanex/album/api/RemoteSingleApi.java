/*
 * Stand-in for RemoteSingleApi of the album picker library (com.zenlanex.album, a renamed fork
 * that is not served on any registry). Here: the app's RemoteApiFactory only creates it; nothing
 * calls it, so it holds just the context it was made with.
 */
package com.zenlanex.album.api;

import android.content.Context;

public final class RemoteSingleApi {
    private final Context context;

    public RemoteSingleApi(Context context) {
        this.context = context;
    }
}
