/*
 * Callback that the ad popup menu invokes when its close item is picked.
 */
package com.daldelix.littlebee.app.util

interface AdMenuCallback {
    fun close()
}
