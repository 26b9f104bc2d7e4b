/*
 * Relays ResultCallback events to an ExamListActivity. Errors go to ErrorNotifier with this
 * callback as the source. A success object is cast to Result and passed to the activity's static
 * onExamListResult, so any other type throws ClassCastException.
 */
package com.daldelix.littlebee.examroom.view.acitvity;

import com.daldelix.littlebee.app.callbacks.ResultCallback;
import com.daldelix.littlebee.app.callbacks.Result;
import com.daldelix.littlebee.app.callbacks.ErrorNotifier;

public final class ExamListCallback implements ResultCallback {
    public final ExamListActivity activity;

    public ExamListCallback(ExamListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onError(String msg) {
        ErrorNotifier.notifyError(this, msg);
    }

    @Override
    public final void onSuccess(Object obj) {
        ExamListActivity.onExamListResult(this.activity, (Result)obj);
    }
}
