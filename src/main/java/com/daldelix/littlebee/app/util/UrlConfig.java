package com.daldelix.littlebee.app.util;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

public class UrlConfig {

    /**
     * The setting "littlebee.server" (a system property, e.g. http://127.0.0.1:8080) puts every
     * host below on that server; the path of each URL stays.
     */
    private static String onThisMachine(String url) {
        String server = System.getProperty("littlebee.server");
        if (!ZeroPadUtils.isNotEmpty(server)) {
            return url;
        }
        int host = url.indexOf('/', url.indexOf("://") + 3);
        return server + (host < 0 ? "" : url.substring(host));
    }

    /**
      * 资讯的内容需要拼上静态资源前缀域名，已是http地址时原样返回
      */
    public static String toAbsoluteUrl(final String content) {
        // The "http" check also matches "https". Empty content returns just the prefix.
        if (ZeroPadUtils.isNotEmpty(content) && (content.startsWith("http") || content.startsWith("https"))) {
            return content;
        }
        return onThisMachine("http://static.appservice.example") + content;
    }

    public static String getBaseUrl() {
        // The API host with a trailing slash appended.
        return getBeeFriendsUrl() + "/";
    }


    public static final String getWebSocketUrl () {
        String httpUrl = getBaseUrl();
        if (httpUrl.startsWith("http://")) {
            httpUrl = httpUrl.replace("http://", "ws://");
        }else if (httpUrl.startsWith("https://")) {
            httpUrl = httpUrl.replace("https://", "wss://");
        }
        return httpUrl;
    }

    public static String getBeeFriendsUrl() {
        return onThisMachine("http://api.appservice.example");
    }

    public static String getDapUrl() {
        return onThisMachine("http://dap.dataservice.example/");
    }

    /**
     * ipv4查询地址
     * @return
     */
    public static String getIpv4Url() {
        return onThisMachine("https://ipv4.dataservice.example/");
    }


    /**
     * ipv6查询地址
     *
     * @return
     */
    public static String getIpv6Url() {
        return onThisMachine("https://ipv6.dataservice.example/");
    }



    /**
     * The web platform that the QR login confirms to, with a trailing slash.
     */
    public static String getWebPlatformUrl() {
        return onThisMachine("https://daldelix.cn") + "/";
    }

    public static String getHtmlUrl() {
        return onThisMachine("http://html.appservice.example");
    }


    public static String getTraceUrl() {
        return onThisMachine("http://trace.dataservice.example/");
    }
}
