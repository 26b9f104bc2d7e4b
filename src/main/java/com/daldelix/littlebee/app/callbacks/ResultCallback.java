/*
 * Callback that must implement onSuccess, while onError defaults to doing nothing.
 */
package com.daldelix.littlebee.app.callbacks;

public interface ResultCallback<D> {

     void onSuccess(D result);

     default void onError(String msg) {}

}
