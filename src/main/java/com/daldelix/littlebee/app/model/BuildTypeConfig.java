/*
 * Build-type flags that as written report no debug, internal or beta build, because each check
 * returns false without using the declared names.
 */
package com.daldelix.littlebee.app.model;

public class BuildTypeConfig {

    private static final String DEBUG = "debug";
    public static final String INTERNAL = "internal";
    public static final String BATE = "beta";


    /**
     * 是否是内部分发渠道
     */
    public static boolean isInternal() {
        return false;
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isBeta() {
        return false;
    }
}
