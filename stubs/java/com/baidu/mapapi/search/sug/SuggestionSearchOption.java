/*
 * Stand-in for SuggestionSearchOption of the Baidu search SDK (not served on any registry here).
 * Here: the city and keyword of a place-name suggestion request.
 */
package com.baidu.mapapi.search.sug;

public final class SuggestionSearchOption {
    String city = "";
    String keyword = "";

    public SuggestionSearchOption city(String city) {
        this.city = city == null ? "" : city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        return this;
    }
}
