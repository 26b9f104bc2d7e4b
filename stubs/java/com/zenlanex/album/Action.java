/*
 * Stand-in for the result callback of the album picker library (com.zenlanex.album, a renamed
 * fork that is not served on any registry). Here: receives what Album's picker hands back.
 */
package com.zenlanex.album;

public interface Action<T> {
    void onAction(T result);
}
