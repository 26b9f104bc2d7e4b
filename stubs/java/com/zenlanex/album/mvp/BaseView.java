/*
 * Stand-in for BaseView of the album picker library (com.zenlanex.album, a renamed fork that is
 * not served on any registry). Here: the base of a screen's view in the album's view/presenter
 * split, holding the activity and the presenter (listener) it was made with.
 */
package com.zenlanex.album.mvp;

import android.app.Activity;

public abstract class BaseView<Presenter> {
    private final Activity activity;
    private final Presenter presenter;

    public BaseView(Activity activity, Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }
}
