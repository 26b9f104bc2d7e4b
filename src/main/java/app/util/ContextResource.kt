/*
 * Extension shortcuts that turn resource ids into colors, strings or drawables through a context.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

fun View.getViewColor(resId: Int): Int {
    // Uses the view's own context, so its theme applies.
    return ContextCompat.getColor(this.context, resId)
}

fun Context.getString2(resId: Int): String {
    return this.resources.getString(resId)
}

fun Context.getDrawableOrNull(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)!!
}
