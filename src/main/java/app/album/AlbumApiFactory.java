/*
 * Builds the album API pair from one stored Context, so callers can get either object through the
 * generic ApiFactory interface.
 */
package app.album;

import android.content.Context;

import com.zenlanex.album.api.AlbumMultipleApi;
import com.zenlanex.album.api.AlbumSingleApi;

public final class AlbumApiFactory implements app.album.ApiFactory<AlbumMultipleApi, AlbumSingleApi> {
    private Context context;

    public AlbumApiFactory(Context context) {
        this.context = context;
    }

    @Override
    public AlbumMultipleApi createMultiple() {
        // Each call returns a new instance built on the same Context; nothing is cached.
        return new AlbumMultipleApi(context);
    }

    @Override
    public AlbumSingleApi createSingle() {
        return new AlbumSingleApi(context);
    }
}
