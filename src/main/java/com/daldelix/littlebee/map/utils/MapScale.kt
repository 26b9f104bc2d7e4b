package com.daldelix.littlebee.map.utils

/** Scale value for a map zoom level; 0 for levels outside 4..21. */
fun scaleForZoom(zoom: Float?): Int = when (zoom) {
    // Only exact whole-number zooms match, so 12.5f and null both return 0.
    4f -> 1000_000
    5f -> 500_000
    6f -> 200_000
    7f -> 100_000
    8f -> 50_000
    9f -> 25_000
    10f -> 20_000
    11f -> 10_000
    12f -> 5_000
    13f -> 2_000
    14f -> 1_000
    15f -> 500
    16f -> 200
    17f -> 100
    18f -> 50
    19f -> 20
    20f -> 10
    21f -> 5
    else -> 0
}

/** Default map zoom level. */
const val ZOOM_DEFULT = 19f
