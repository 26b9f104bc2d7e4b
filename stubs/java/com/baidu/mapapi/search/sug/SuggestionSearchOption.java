/*
 * Stand-in for SuggestionSearchOption of the Baidu search SDK (not served on any registry here).
 * Here: the city and keyword of a place-name suggestion request. The suggestion stand-in has no
 * place data to look them up in, so they are not kept.
 */
package com.baidu.mapapi.search.sug;

public final class SuggestionSearchOption {
    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        return this;
    }
}
