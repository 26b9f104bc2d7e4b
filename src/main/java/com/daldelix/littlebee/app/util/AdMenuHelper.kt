/*
 * Shows a popup menu from ad_close_menu anchored to a view and forwards a tap on the close item to
 * an AdMenuCallback.
 */
package com.daldelix.littlebee.app.util

import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.daldelix.littlebee.R

fun View.showAdCloseMenu(adMenuCallback: AdMenuCallback) {
    val popMenu = PopupMenu(context, this)
    popMenu.inflate(R.menu.ad_close_menu)
    popMenu.setOnMenuItemClickListener {
        onAdMenuItemClick(adMenuCallback, popMenu, it)
    }
    popMenu.show()
}

private fun onAdMenuItemClick(adMenuCallback: AdMenuCallback, popMenu: PopupMenu, item: MenuItem): Boolean {
    if (item.itemId == R.id.ad_close) {
        adMenuCallback.close()
        popMenu.dismiss()
    }
    // Every item is reported as handled, even ones other than ad_close, which do nothing.
    return true
}
