/*
 * Holds the static QQ app id, app key and share image URL that `QqShareHelper` reads.
 */
package com.daldelix.littlebee.share.qq;

public class QqShareConfig {

    public static String appId;
    public static String appKey;
    public static String imageUrl;

}
