/*
 * Generic callback whose every method has a no-op default, so an implementer overrides only the
 * events it handles, from success and loading to failure, selection, progress, finish and cancel.
 */
package com.daldelix.littlebee.app.callbacks;

import android.view.View;

public interface ActionCallback<D> {

     default void onSuccess(D result) {}

     default void onLoaded(D result, boolean fromCache) {}

     default void onFailed(D result, String msg) {}

     default void onViewFailed(D result, View view, String msg) {}

     default void onItemSelected(D result, View view, int position) {}

     default void onFinish() {}

     default void onProgress(D result, int progress) {}

     default void onCancel() {}

}
