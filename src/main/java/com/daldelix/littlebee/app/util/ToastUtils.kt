/*
 * Extension helpers for short toasts, exported to Java as ToastUtils.
 */
@file:JvmName("ToastUtils")

package com.daldelix.littlebee.app.util

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.zenlanex.netrequest.utils.ZeroPadUtils

fun Context.showShortToast(msg: String?) {
    val showMsg = if (ZeroPadUtils.isNotEmpty(msg)) {
        msg
    } else {
        ""
    }
    if (!ZeroPadUtils.isNotEmpty(showMsg)) {
        return
    }

    // Nothing is shown unless the receiver is an Activity, which posts the toast to its UI thread.
    if (this is Activity) {
        this.runOnUiThread {
            showToastNow(
                this,
                showMsg
            )
        }
    }
}

private fun showToastNow(context: Context, showMsg: String?) {
    Toast.makeText(context, showMsg, Toast.LENGTH_SHORT).show()
}

/**
 * Shows for any context on the calling thread; only null is skipped.
 */
fun Context.showToast(s: String?) {
    s?.let {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

}
