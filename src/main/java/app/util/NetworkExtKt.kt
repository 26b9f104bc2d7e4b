/*
 * Reads the connectivity service's active network info and reports whether the device is currently
 * connected.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * 网络相关扩展类
 */

/**
 * 获取当前正在使用的网络
 */
@SuppressLint("MissingPermission")
fun Context.getActiveNetwork(): NetworkInfo? {
    val context = this

    val connectManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return connectManager.activeNetworkInfo
}

/**
 * 是否联网
 */
fun Context.isNetworkConnected(): Boolean {
    val context = this

    // No active network gives false.
    return context.getActiveNetwork()?.isConnected ?: false
}
