package com.daldelix.littlebee.app.util;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

public class UrlConfig {

    /**
      * 资讯的内容需要拼上静态资源前缀域名，已是http地址时原样返回
      */
    public static String toAbsoluteUrl(final String content) {
        // The "http" check also matches "https". Empty content returns just the prefix.
        if (ZeroPadUtils.isNotEmpty(content) && (content.startsWith("http") || content.startsWith("https"))) {
            return content;
        }
        return "http://static.appservice.example" + content;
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
            httpUrl = httpUrl.replace("https://", "ws://");
        }
        return httpUrl;
    }

    public static String getBeeFriendsUrl() {
        return "http://api.appservice.example";
    }

    public static String getDapUrl() {
        return "http://dap.dataservice.example/";
    }

    /**
     * ipv4查询地址
     * @return
     */
    public static String getIpv4Url() {
        String url= "https://ipv4.dataservice.example/";
        return url;
    }


    /**
     * ipv6查询地址
     *
     * @return
     */
    public static String getIpv6Url() {
        String url= "https://ipv6.dataservice.example/";

        return url;
    }



    public static String getHtmlUrl() {
        return "http://html.appservice.example";
    }


    public static String getTraceUrl() {
        return "http://trace.dataservice.example/";
    }
}
