/*
 * Builds the remote API pair from one stored Context, in the same shape as the album factory.
 */
package app.album;

import android.content.Context;

import com.zenlanex.album.api.RemoteMultipleApi;
import com.zenlanex.album.api.RemoteSingleApi;

public final class RemoteApiFactory implements app.album.ApiFactory<RemoteMultipleApi, RemoteSingleApi> {
    private Context context;

    public RemoteApiFactory(Context context) {
        this.context = context;
    }

    @Override
    public RemoteMultipleApi createMultiple() {
        // Each call returns a new instance; none is reused between calls.
        return new RemoteMultipleApi(context);
    }

    @Override
    public RemoteSingleApi createSingle() {
        return new RemoteSingleApi(context);
    }
}
