/*
 * Stand-in for Tencent of the Tencent QQ open SDK (not served on any registry here).
 * Here: there is no QQ app on this machine to share through, so shareToQQ returns at once after
 * telling the listener that the share failed (onError), which the app reports as a failed share.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String appKey) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }
}
