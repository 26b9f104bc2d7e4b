/*
 * Window helpers that decide whether content draws under the status bar and what color the bar
 * paints. Each edits window flags or decorView system UI visibility, so later calls can undo
 * earlier ones.
 */
package app.util

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity

/**
 * 状态栏透明
 */
fun AppCompatActivity.setTransparent() {
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Assigning replaces any visibility flags set earlier.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Translucency is cleared again so the transparent statusBarColor below actually takes
        // effect.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = Color.TRANSPARENT
    }
}

/**
 * 内容延伸到状态栏下方，状态栏透明
 */
fun AppCompatActivity.setFullScreenLayout() {
    val decorView = window.decorView
    // ORs into existing flags, keeping ones set earlier.
    decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * 状态栏浅色模式（深色图标）
 */
fun AppCompatActivity.setLightStatusBar() {
    // The light status bar flag exists only from API 23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}

fun AppCompatActivity.setStatusBarColor(@ColorInt color: Int) {
    // The color is drawn only when translucency is off and the window draws bar backgrounds.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}
