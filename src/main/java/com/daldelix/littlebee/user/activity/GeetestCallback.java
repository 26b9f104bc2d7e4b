/*
 * Passes a successful result, cast to GeetestObj, with the stored UserTokenActivity to its static
 * showGeetestDialog; a result of any other type fails the cast.
 */
package com.daldelix.littlebee.user.activity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.user.model.GeetestObj;

public final class GeetestCallback implements ResultCallback {
    public final UserTokenActivity activity;

    public GeetestCallback(UserTokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object geetest) {
        UserTokenActivity.showGeetestDialog(this.activity, (GeetestObj) geetest);
    }
}
