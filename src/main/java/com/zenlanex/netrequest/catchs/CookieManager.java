/*
 * Connects OkHttp's cookie jar callbacks to one static store: cookies from each response are added
 * under their URL and returned for matching requests. The static helpers clear, check and list
 * that same store.
 */
package com.zenlanex.netrequest.catchs;

import androidx.annotation.NonNull;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManager implements CookieJar {
    /**
     * Static, so every CookieManager instance and the static helpers share one cookie set.
     */
    private static final UserTokenParser store = new UserTokenParser();

    @Override // okhttp3.CookieJar
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        if (cookies.size() > 0) {
            for (Cookie item : cookies) {
                store.add(url, item);
            }
        }
    }

    public static void clearCookies() {
        store.clear();
    }

    public static boolean hasCookie(HttpUrl url, Cookie cookie) {
        return store.contains(url, cookie);
    }

    public static List<Cookie> getCookies() {
        return store.getCookies();
    }

    @Override // okhttp3.CookieJar
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        return store.get(url);
    }
}
