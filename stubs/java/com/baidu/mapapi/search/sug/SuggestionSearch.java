/*
 * Stand-in for SuggestionSearch of the Baidu search SDK (not served on any registry here).
 * Here: there is no place-name service on this machine. The places known are the ones named by
 * the system property littlebee.places ("name,lat,lng[,city[,address]]" entries separated by ';',
 * set by a test or the start command). A request is answered, on the main looper after the call
 * returns, with the places whose name contains the keyword and whose city (when both are given)
 * is the requested one; with no such places the list is empty. After destroy() requests are
 * dropped.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed) return false;
        List<SuggestionResult.SuggestionInfo> found = find(option.keyword, option.city);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(new SuggestionResult(found));
            }
        });
        return true;
    }

    private static List<SuggestionResult.SuggestionInfo> find(String keyword, String city) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        if (keyword.isEmpty()) return found;
        for (String entry : System.getProperty("littlebee.places", "").split(";")) {
            String[] f = entry.split(",", 5);
            if (f.length < 3 || !f[0].trim().contains(keyword)) continue;
            String placeCity = f.length > 3 ? f[3].trim() : "";
            if (!city.isEmpty() && !placeCity.isEmpty() && !placeCity.equals(city)) continue;
            try {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.pt = new LatLng(Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim()));
                info.key = f[0].trim();
                info.tag = "";
                info.address = f.length > 4 ? f[4].trim() : "";
                found.add(info);
            } catch (NumberFormatException e) {
                // an entry without a usable point is not a place
            }
        }
        return found;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
