/*
 * Holds a single shared integer code for the download package.
 */
package com.daldelix.littlebee.app.download;

public class DownloadConstants {

	public static final int CODE = 10001;

}
