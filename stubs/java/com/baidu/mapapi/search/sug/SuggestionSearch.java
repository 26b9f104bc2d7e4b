/*
 * Stand-in for SuggestionSearch of the Baidu search SDK (not served on any registry here).
 * Here: there is no place-name service and no place data on this machine, so every request is
 * answered, on the main looper after the call returns, with a result that suggests nothing (an
 * empty list). After destroy() requests are dropped.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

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
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(new SuggestionResult(new ArrayList<>()));
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
