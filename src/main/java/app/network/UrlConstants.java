/*
 * String constants for the http and https URL scheme prefixes and a storage path prefix.
 */
package app.network;

public class UrlConstants {

    public static final String HTTPS_PREFIX = "https://";//https请求前缀
    public static final String HTTP_PREFIX = "http://";//http请求前缀

    public static final String STORAGE_PATH = "/storage";// 存储共享路径前缀

}
