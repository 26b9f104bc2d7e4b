/*
 * Decides which headers each outgoing request gets. A custom builder from NetRequest wins; one
 * fixed package name gets a short header set. Otherwise the default path builds a signed header
 * set: it collects the timestamp, nonce, path, token, device values and request parameters, sorts
 * them into one string with a fixed key, and sends the MD5 of that string as "signature" next to
 * the same values.
 */
package com.zenlanex.netrequest.http.interceptors;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.hash.Md5Util;
import app.util.AndroidExtKt;
import com.zenlanex.netrequest.NetRequest;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.DeviceInfoUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class RequestHeaders {

    /**
     * Appended after all sorted entries before hashing, so it takes part in every signature.
     */
    private static final String signKey = "YOUR_SIGN_KEY";

    /**
     * 将参数为RequestBody的请求体转换为字符串
     */
    private static String bodyToString(final RequestBody request) {
        // Serialises a multipart part body so its text can be signed. If writing fails, only the
        // bytes already written are returned.
        final Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = request.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        return buffer.readString(charset);
    }

    /**
     * Every value signed here must match what buildDefaultHeaders sends, since both come from the
     * same arguments or the same calls.
     */
    private static String sign(String timestamp,
                               String nonceStr,
                               String url,
                               String accessToken,
                               String deviceUniqueId,
                               String cityCode,
                               String bdContryCode,
                               Request request) {
        // TreeMap sorts keys, so the string is stable whatever order parameters arrive in; for
        // example, {url=/a, os-type=android} gives "os-type:android;url:/a;" and then the key. A
        // request parameter with the same name as a fixed key replaces it.
        Map<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("timestamp", timestamp);
        treeMap.put("nonce-str", nonceStr);
        treeMap.put("api-version", AndroidExtKt.getVersionName());
        treeMap.put("os-type", "android");
        treeMap.put("url", url);
        treeMap.put("device-unique-id", deviceUniqueId);
        treeMap.put("os-version-str", Build.VERSION.SDK_INT + "");
        treeMap.put("device-model", DeviceInfoUtils.getDeviceModel());
        treeMap.put("isadbenable", AndroidExtKt.isDevelopmentSettingsEnabled(NetRequest.getContext()) + "");

        switch (request.method().toLowerCase()) {
            case "get":
                Set<String> parameterNames = request.url().queryParameterNames();
                if (parameterNames != null && parameterNames.size() > 0) {
                    for (String name : parameterNames) {
                        // With repeated query names, queryParameter gives only the first value.
                        treeMap.put(name, request.url().queryParameter(name));
                    }
                }
                break;
            case "post":
                String formDataName;
                RequestBody body = request.body();
                if (body instanceof FormBody) {
                    FormBody fbb = (FormBody) body;
                    for (int i = 0; i < fbb.size(); i++) {
                        String name = fbb.encodedName(i);
                        String value = fbb.encodedValue(i);
                        String decodedValue = null;
                        String decodedName = null;
                        try {
                            // Form fields are signed in decoded form, so "a%20b" is signed as "a
                            // b".
                            decodedName = URLDecoder.decode(name, "UTF-8");
                            decodedValue = URLDecoder.decode(value, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        treeMap.put(decodedName, decodedValue);
                    }
                }

                if (body instanceof MultipartBody) {
                    List<MultipartBody.Part> parts = ((MultipartBody) body).parts();
                    for (MultipartBody.Part part : parts) {
                        formDataName = formDataName(part.headers());
                        // Parts whose name contains these markers are left out of the signature,
                        // so their bodies are never read as text.
                        if (!formDataName.contains("image_file") && !formDataName.contains("feed_back_image")) {
                            treeMap.put(formDataName, bodyToString(part.body()));
                        }
                    }
                }
                break;
            default:

        }

        if (!TextUtils.isEmpty(accessToken)) {
            treeMap.put("access-token", accessToken);
        }
        if (ZeroPadUtils.isNotEmpty(cityCode)) {
            treeMap.put("city-code", cityCode);
        }
        if (ZeroPadUtils.isNotEmpty(bdContryCode)) {
            treeMap.put("bd-country-code", bdContryCode);
        }
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            sb.append(entry.getKey() + ":" + entry.getValue() + ";");
        }
        sb.append(signKey);
        return Md5Util.md5(sb.toString()).toLowerCase();
    }

    /**
     * Returns the name from a Content-Disposition-style value: form-data; name="title" gives
     * title, and form-data; name="file"; filename="a.png" gives file; filename=a.png. With no
     * headers or no match it returns "".
     */
    private static String formDataName(Headers headers) {
        if (headers == null) {
            return "";
        }
        for (int i = 0, size = headers.names().size(); i < size; i++) {
            String values = headers.value(i);
            if (values.contains("form-data; name=")) {
                return values.replace("form-data; name=", "").replaceAll("\"", "");
            }
        }
        return "";
    }

    public static String userAgent() {
        String userAgent;
        try {
            // Falls back to the JVM agent property if the WebView user agent can't be read.
            userAgent = WebSettings.getDefaultUserAgent(NetRequest.getContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String appName() {
        String id;
        try {
            Bundle metaData = NetRequest.getContext().getPackageManager().getApplicationInfo(NetRequest.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString returns null when the "rtb_appname" key is absent.
            id = metaData != null ? metaData.getString("rtb_appname") : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            id = "";
        }
        return id;
    }

    /**
     * Only the default branch uses contentType; the other two branches ignore it.
     */
    public static Request.Builder buildHeaders(Request request, String contentType) {
        if (NetRequest.getInterceptor() != null) {
            return NetRequest.getInterceptor().createBuilder(request);
        } else if ("com.zenlanex.ipexplore".equals(NetRequest.getContext().getPackageName())) {
            return buildIpExploreHeaders(request);
        } else {
            return buildDefaultHeaders(request, contentType);
        }
    }

    /**
     * Sends no signature, timestamp or nonce; only OS values and the cached token as
     * Authorization.
     */
    private static Request.Builder buildIpExploreHeaders(Request request) {
        Request.Builder builder;
        builder = request.newBuilder();
        builder.addHeader("os-type", "android");
        builder.addHeader("os-version", Build.VERSION.RELEASE + "");
        builder.addHeader("os-version-str", Build.VERSION.SDK_INT + "");
        builder.addHeader("Authorization", CatchRecorder.getAccessToken());

        return builder;
    }

    private static Request.Builder buildDefaultHeaders(Request request, String contentType) {
        Request.Builder builder;
        String timestamp = String.valueOf(System.currentTimeMillis());
        int factor = new Random().nextInt(10) + 1;
        // The nonce is the MD5 of the timestamp followed by a random UUID whose dashes become a
        // digit from 1 to 10; with factor 3, "…-4a1b-…" becomes "…34a1b3…".
        String nonceStr = Md5Util.md5(timestamp + UUID.randomUUID().toString().replace("-", factor + ""));

        // Only the path is sent and signed, not the host or query string.
        String url1 = request.url().url().getPath();

        String accessToken = CatchRecorder.getAccessToken();
        String deviceUniqueId = Md5Util.md5(DeviceInfoUtils.getUniqueId());

        String city_code = CatchRecorder.getCityCode();
        String bd_country_code = CatchRecorder.getBdContryCode();

        // Computed once so the timestamp and nonce in the headers are exactly the ones that were
        // hashed.
        String sign = sign(timestamp, nonceStr, url1, accessToken, deviceUniqueId, city_code, bd_country_code, request);

        builder = request.newBuilder();
        builder.addHeader("timestamp", timestamp);
        builder.addHeader("nonce-str", nonceStr);
        builder.addHeader("url", url1);
        builder.addHeader("access-token", accessToken);
        builder.addHeader("api-version", AndroidExtKt.getVersionName());
        builder.addHeader("os-type", "android");
        builder.addHeader("os-version", Build.VERSION.RELEASE + "");
        builder.addHeader("os-version-str", Build.VERSION.SDK_INT + "");
        String appName = appName();
        if (ZeroPadUtils.isNotEmpty(appName)) {
            builder.addHeader("appname", appName);
        }
        builder.addHeader("signature", sign);
        builder.addHeader("androidid", Md5Util.md5(DeviceInfoUtils.getAndroidId(NetRequest.getContext())));
        builder.addHeader("deviceid", Md5Util.md5(DeviceInfoUtils.getDeviceId()));
        builder.addHeader("Content-Type", contentType);
        builder.addHeader("device-unique-id", deviceUniqueId);
        // Removing first leaves exactly one User-Agent, replacing any set earlier.
        builder.removeHeader("User-Agent").addHeader("User-Agent", userAgent());
        builder.addHeader("device-model", DeviceInfoUtils.getDeviceModel());
        // Headers from os-version down to OAID, including appname and Content-Type, are sent but
        // not part of the signature.
        builder.addHeader("OAID", CatchRecorder.getOAID());
        builder.addHeader("isadbenable", AndroidExtKt.isDevelopmentSettingsEnabled(NetRequest.getContext()) + "");
        if (ZeroPadUtils.isNotEmpty(city_code)) {
            builder.addHeader("city-code", city_code);
        }
        if (ZeroPadUtils.isNotEmpty(bd_country_code)) {
            builder.addHeader("bd-country-code", bd_country_code);
        }
        return builder;
    }
}
