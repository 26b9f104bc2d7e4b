/*
 * Single-method callback interface; holders invoke onAction on it.
 */
package com.daldelix.littlebee.app.media

interface MediaCallback {
    fun onAction()
}
