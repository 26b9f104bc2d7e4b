/*
 * Build constants: the debug flag is on, plus a package name string and the debug build type.
 */
package app.mvp;

public final class MvpConfig {

    public static final boolean DEBUG = true;

    public static final String PACKAGE_NAME = "com.zenlanex.rtbmvplib";

    public static final String BUILD_TYPE = "debug";

}
