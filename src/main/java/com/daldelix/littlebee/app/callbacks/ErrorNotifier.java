/*
 * Holds a static notifyError hook whose empty body leaves the callback and message unused.
 */
package com.daldelix.littlebee.app.callbacks;

public final class ErrorNotifier<D> {

    public static void notifyError(ResultCallback callback, String msg){
    }
}
