/*
 * Stand-in for AlbumFile of the album picker library (com.zenlanex.album, a renamed fork that is
 * not served on any registry). Here: a picked file, by its path.
 */
package com.zenlanex.album;

public final class AlbumFile {
    private final String path;

    AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
