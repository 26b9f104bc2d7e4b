/*
 * Confirm action for the clear-cache dialog: confirming clears all cache through the fragment's
 * activity and then refreshes the shown size. Cancelling does nothing.
 */
package com.daldelix.littlebee.user.fragment;

import com.daldelix.littlebee.app.widget.ScaleDialog;
import com.daldelix.littlebee.utils.CacheUtils;

class ClearCacheListener implements ScaleDialog.OnActionListener {
    final SettingsFragment fragment;

    ClearCacheListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        CacheUtils.clearAllCache(this.fragment.getActivity());
        this.fragment.refreshCacheSize();
    }
}
