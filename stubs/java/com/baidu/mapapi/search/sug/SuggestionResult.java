/*
 * Stand-in for SuggestionResult of the Baidu search SDK (not served on any registry here).
 * Here: the places suggested for a keyword.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /** One suggested place: its name (key), kind (tag), address and point. */
    public static final class SuggestionInfo {
        public String key;
        public String tag;
        public String address;
        public LatLng pt;
    }
}
