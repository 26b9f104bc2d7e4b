package com.zenlanex.magisk;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenlanex.magisk";
  public static final String BUILD_TYPE = "debug";
}
