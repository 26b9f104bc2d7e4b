/*
 * Tracking build constants: debugging off, a package name, the release build type, schema version
 * 1 and a version name.
 */
package app.tracking;

public final class TrackingConfig {

    public static final boolean DEBUG_ENABLED = false;

    public static final String TRACKING_PACKAGE = "cn.com.mma.mobile.tracking";

    public static final String BUILD_TYPE = "release";

    public static final int SCHEMA_VERSION = 1;

    public static final String VERSION_NAME = "1.0";

}
