/*
 * Stand-in for Widget of the album picker library (com.zenlanex.album, a renamed fork that is not
 * served on any registry). Here: the album screens' style; the app only names the type in its
 * album screen contracts.
 */
package com.zenlanex.album.api.widget;

public final class Widget {
    private Widget() {
    }
}
