/*
 * Signs outgoing HTTP requests. It gathers device and session values and builds a sorted
 * key:value; string from fixed fields plus the request's query, form or non-file multipart fields.
 * It hashes that string with a secret key appended, then adds the hash and the same values as
 * request headers. newRequestBuilder and signRequest both go through buildSignedHeaders, which
 * passes buildSignature the very values it then sends as headers.
 */
package com.daldelix.littlebee.app.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.http.interceptors.HeaderInterceptor;
import com.zenlanex.netrequest.utils.DeviceInfoUtils;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbasiadatacol.DeviceInfo;
import com.daldelix.littlebee.app.BeeApplication;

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

import app.util.AndroidExtKt;
import app.hash.Md5Util;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class SignatureInterceptor extends HeaderInterceptor {

    /**
     * SECRET_KEY 签名秘钥
     */
    private static final String SECRET_KEY = "YOUR_SIGNATURE_SECRET";

    /**
     * 请求体转字符串
     *
     * @param request RequestBody
     * @return String
     */
    private static String requestBodyToString(RequestBody request) {
        // Writes the part's body into an in-memory buffer; an IOException is logged, and whatever
        // was written so far is still read back.
        Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = request.contentType();
        // UTF-8 is used unless the content type names another charset; a content type without a
        // charset parameter also falls back to UTF-8.
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        return buffer.readString(charset);
    }

    /**
     * 签名
     *
     * @param timestamp
     * @param nonce
     * @param urlStr
     * @param access_token
     * @param device_unique_id
     * @param countryCode
     * @param request          请求
     * @return
     */
    private static String buildSignature(String timestamp, String nonce, String urlStr, String access_token, String device_unique_id, String countryCode, String bdCountryCode, Request request) {
        // A TreeMap keeps keys in natural String order, so the signed text does not depend on
        // insertion order. A later put with an existing key overwrites, so a request parameter
        // named timestamp or url replaces the fixed value.
        Map<String, String> args = new TreeMap<>();
        // 请求头固定参数
        args.put("timestamp", timestamp);
        args.put("nonce-str", nonce);
        args.put("api-version", BeeApplication.getInstance().getApiVersion());

        args.put("os-type", "android");
        args.put("url", urlStr);
        args.put("device-unique-id", device_unique_id);
        args.put("device-id-version", "2");
        // os-version-str is the numeric SDK level, such as 30, not the release name.
        args.put("os-version-str", Build.VERSION.SDK_INT + "");
        args.put("device-model", DeviceInfoUtils.getDeviceModel());
        args.put("isadbenable", AndroidExtKt.isDevelopmentSettingsEnabled(com.zenlanex.netrequest.NetRequest.getContext()) + "");
        // 请求类型
        String method = request.method();
        // Methods other than GET and POST, such as PUT, sign only the fixed fields and the
        // optional values below.
        if (method.toLowerCase().equals("get")) {
            //GET请求 直接添加到data中
            Set<String> set = request.url().queryParameterNames();
            if (set != null && set.size() > 0) {
                for (String key : set) {
                    // queryParameter returns the first value when a name repeats, so ?a=1&a=2
                    // signs a:1.
                    args.put(key, request.url().queryParameter(key));
                }
            }
        } else if (method.toLowerCase().equals("post")) {
            //POST请求
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                //表单形式获取参数
                for (int i = 0; i < formBody.size(); i++) {
                    // Names and values are read in encoded form and decoded here, so encoded
                    // 'a%20b' is signed as 'a b'.
                    String value = formBody.encodedValue(i);
                    String key = formBody.encodedName(i);
                    try {
                        key = URLDecoder.decode(key, "UTF-8");
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    args.put(key, value);
                }
            }
            if (body instanceof MultipartBody) {
                MultipartBody mBody = (MultipartBody) body;
                List<MultipartBody.Part> parts = mBody.parts();
                for (MultipartBody.Part part : parts) {
                    //去掉head
                    String key = extractFormFieldName(part.headers());
                    // Fields whose name contains image_file or feed_back_image are left out, so
                    // file uploads are neither read into memory nor signed. All other parts are
                    // read in full as text.
                    if (!key.contains("image_file") && !key.contains("feed_back_image")) {
                        //排除上传的文件部分
                        args.put(key, requestBodyToString(part.body()));
                    }
                }
            }

        }
        // Optional values enter the signature only when non-empty; the city-code and
        // bd-country-code headers use the same test.
        if (!TextUtils.isEmpty(access_token)) {
            args.put("access-token", access_token);
        }
        if (ZeroPadUtils.isNotEmpty(countryCode)) {
            args.put("city-code", countryCode);
        }

        if (ZeroPadUtils.isNotEmpty(bdCountryCode)) {
            args.put("bd-country-code", bdCountryCode);
        }

        StringBuffer origin = new StringBuffer();
        // Entries are joined as key:value; in key order, so {a=1, b=2} gives 'a:1;b:2;'.
        for (Map.Entry<String, String> m : args.entrySet()) {
            origin.append(m.getKey() + ":" + m.getValue() + ";");
        }
        // The secret key is appended after the last pair and never sent. The lowercase MD5 of the
        // whole string is the signature, so changing the key changes every signature.
        return Md5Util.md5(origin.append(SECRET_KEY).toString()).toLowerCase();
    }

    /**
     * Pulls the field name out of a multipart part's headers by scanning header values, whatever
     * the header name. For the first value containing form-data; name=, it drops that prefix and
     * all double quotes. 'form-data; name="image_file"; filename="a.jpg"' gives 'image_file;
     * filename=a.jpg'. Null headers, or no such value, give an empty string.
     */
    private static String extractFormFieldName(Headers headers) {
        if (headers == null) return "";
        for (int i = 0; i < headers.names().size(); i++) {
            String disposition = headers.value(i);
            if (disposition.contains("form-data; name=")) {
                return disposition.replace("form-data; name=", "").replaceAll("\"", "");
            }
        }

        return "";
    }

    /**
     * 获取UserAgent，非ASCII可见字符转义为\\uXXXX
     *
     * @return
     */
    public static String getUserAgent() {
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(com.zenlanex.netrequest.NetRequest.getContext());
        } catch (Exception e) {
            // If the WebView default user agent cannot be read, the JVM http.agent property is
            // used instead.
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= 0x1f || c >= 0x7f) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 网络请求设置头
     *
     * @param request
     * @return
     */
    private static Request.Builder buildSignedHeaders(Request request) {
        // Every value is read once here and shared by the signature and the headers, so both carry
        // the same timestamp, nonce and path.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The nonce is the timestamp plus a UUID whose hyphens are each replaced by one random
        // number from 1 to 10, then MD5-hashed, giving a fresh value on each call.
        String nonce = timestamp + UUID.randomUUID().toString().replace("-", "" + (new Random().nextInt(10) + 1));
        nonce = Md5Util.md5(nonce);
        String urlStr = request.url().url().getPath();
        String access_token = CatchRecorder.getAccessToken();
        // device-unique-id carries the MD5 of the gated Android ID, while androidid below carries
        // it unhashed.
        String device_unique_id = Md5Util.md5(DeviceUtils.getDeviceId());
        String countryCode = CatchRecorder.getCityCode();
        String bdCountryCode = CatchRecorder.getBdContryCode();
        String signature = buildSignature(timestamp, nonce, urlStr, access_token, device_unique_id, countryCode, bdCountryCode, request);
        // addHeader appends, so a header the request already has, such as Content-Type, stays and
        // gains a second value.
        Request.Builder builder = request.newBuilder();
        builder.addHeader("timestamp", timestamp);
        builder.addHeader("nonce-str", nonce);
        builder.addHeader("url", urlStr);
        builder.addHeader("access-token", access_token);

        //请求头固定参数
        builder.addHeader("api-version", BeeApplication.getInstance().getApiVersion());
        builder.addHeader("os-type", "android");

        builder.addHeader("os-version", android.os.Build.VERSION.RELEASE + "");
        builder.addHeader("os-version-str", android.os.Build.VERSION.SDK_INT + "");

        builder.addHeader("signature", signature);
        builder.addHeader("androidid", DeviceUtils.getDeviceId());
        // deviceid is the hash of a fixed literal, so it is the same on every device.
        builder.addHeader("deviceid", Md5Util.md5("unknown"));
        builder.addHeader("Content-Type", "application/json;charset=utf-8");
        builder.addHeader("device-unique-id", device_unique_id);
        builder.addHeader("device-id-version", "2");

        // User-Agent is removed first so the request carries only the escaped value rather than
        // two.
        builder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());

        builder.addHeader("Accept-language", DeviceInfo.getInstance().getLanguage());

        builder.addHeader("device-model", DeviceInfoUtils.getDeviceModel());
        builder.addHeader("OAID", CatchRecorder.getOAID());

        builder.addHeader("isadbenable", AndroidExtKt.isDevelopmentSettingsEnabled(com.zenlanex.netrequest.NetRequest.getContext()) + "");
        // city-code and bd-country-code are sent only when non-empty, matching when they were
        // signed.
        if (ZeroPadUtils.isNotEmpty(countryCode)) {
            builder.addHeader("city-code", countryCode);
        }
        if (ZeroPadUtils.isNotEmpty(bdCountryCode)) {
            builder.addHeader("bd-country-code", bdCountryCode);
        }
        return builder;
    }

    /**
     * 网络请求设置头
     *
     * @param request
     * @return
     */
    private static Request.Builder buildSignedHeaders2(Request request) {
        // Builds the same signed header set as buildSignedHeaders, step for step.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = timestamp + UUID.randomUUID().toString().replace("-", "" + (new Random().nextInt(10) + 1));
        nonce = Md5Util.md5(nonce);
        String urlStr = request.url().url().getPath();
        String access_token = CatchRecorder.getAccessToken();
        String device_unique_id = Md5Util.md5(DeviceUtils.getDeviceId());

        String countryCode = CatchRecorder.getCityCode();
        String bdCountryCode = CatchRecorder.getBdContryCode();
        String signature = buildSignature(timestamp, nonce, urlStr, access_token, device_unique_id, countryCode, bdCountryCode, request);
        Request.Builder builder = request.newBuilder();
        builder.addHeader("timestamp", timestamp);
        builder.addHeader("nonce-str", nonce);
        builder.addHeader("url", urlStr);
        builder.addHeader("access-token", access_token);

        //请求头固定参数
        builder.addHeader("api-version", BeeApplication.getInstance().getApiVersion());
        builder.addHeader("os-type", "android");

        builder.addHeader("os-version", android.os.Build.VERSION.RELEASE + "");
        builder.addHeader("os-version-str", android.os.Build.VERSION.SDK_INT + "");

        builder.addHeader("signature", signature);
        builder.addHeader("androidid", DeviceUtils.getDeviceId());
        builder.addHeader("deviceid", Md5Util.md5("unknown"));
        builder.addHeader("Content-Type", "application/json;charset=utf-8");
        builder.addHeader("device-unique-id", device_unique_id);
        builder.addHeader("device-id-version", "2");

        builder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());

        builder.addHeader("Accept-language", DeviceInfo.getInstance().getLanguage());

        builder.addHeader("device-model", DeviceInfoUtils.getDeviceModel());
        builder.addHeader("OAID", CatchRecorder.getOAID());

        builder.addHeader("isadbenable", AndroidExtKt.isDevelopmentSettingsEnabled(com.zenlanex.netrequest.NetRequest.getContext()) + "");
        if (ZeroPadUtils.isNotEmpty(countryCode)) {
            builder.addHeader("city-code", countryCode);
        }
        if (ZeroPadUtils.isNotEmpty(bdCountryCode)) {
            builder.addHeader("bd-country-code", bdCountryCode);
        }
        return builder;
    }

    /**
     * 给请求头添加基础数据
     *
     * @param request
     * @return
     */
    public static Request.Builder signRequest(Request request) {
        // Static entry point that yields the same signed builder as newRequestBuilder.
        return buildSignedHeaders(request);
    }


    /**
     * 给请求头添加基础数据
     *
     * @param request
     * @return
     */
    @Override
    public Request.Builder newRequestBuilder(Request request) {
        // Overrides the parent's builder hook, so every request it handles gets a fresh timestamp,
        // nonce and signature.
        return buildSignedHeaders(request);
    }

}
