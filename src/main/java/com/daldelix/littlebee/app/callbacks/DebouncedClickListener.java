/*
 * Forwards a click to onValidClick only when DoubleClickGuard.isDoubleClick reports that it is not
 * a repeat click on the view. Subclasses implement onValidClick rather than onClick.
 */
package com.daldelix.littlebee.app.callbacks;

import android.view.View;

import com.daldelix.littlebee.utils.DoubleClickGuard;

public abstract class DebouncedClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (!DoubleClickGuard.isDoubleClick(view)) {
            onValidClick(view);
        }
    }

    public abstract void onValidClick(View view);
}
