/*
 * Stand-in for AlbumFolder of the album picker library (com.zenlanex.album, a renamed fork that
 * is not served on any registry). Here: a folder of the album; the app only names the type in its
 * album screen contracts, and nothing here lists folders.
 */
package com.zenlanex.album;

public final class AlbumFolder {
    private AlbumFolder() {
    }
}
