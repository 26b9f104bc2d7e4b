package com.daldelix.littlebee.home.mvm.view.adapter;

import i0.a_2;

/**
 * Both results are ignored; the click report does not affect the list.
 */
class TrackingCallback implements a_2 {

    private final FindListAdapter adapter;

    TrackingCallback(FindListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onFailed(String errorMsg) {

    }
}
