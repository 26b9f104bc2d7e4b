/*
 * Stand-in for OnGetSuggestionResultListener of the Baidu search SDK (not served on any registry
 * here). Here: receives the answer to a suggestion request.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
