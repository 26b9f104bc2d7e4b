/*
 * Fixed build constants for the request library; DEBUG is parsed from a string literal and is
 * always true.
 */
package com.zenlanex.netrequest;

public final class NetRequestConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.zenlanex.netrequest";
  public static final String BUILD_TYPE = "debug";
}
