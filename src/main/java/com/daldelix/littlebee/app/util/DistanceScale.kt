package com.daldelix.littlebee.app.util

// Returns 23 minus the index of the first threshold above the distance, or 0 when the distance reaches the last one.
fun scaleForDistance(distance: Double): Float {
    // Strict comparison: exactly 5 moves on to 10, giving 22 rather than 23.
    val distj = floatArrayOf(5f, 10f, 20f, 50f, 100f, 200f, 500f, 1000f, 2000f, 5000f, 10000f, 20000f,25000f, 50000f, 100000f, 200000f, 500000f,1000000f,2000000f)
    for (i in 0..18) {
        if ((distj[i]-distance) > 0.0) {
            return (21 - i + 2).toFloat()
        }
    }
    return 0f
}
