/*
 * Declares top-level string constants: three P_ flag values, three keys and three hex color
 * strings.
 */
package com.daldelix.littlebee.map.model.entity

const val P_NOAGREE = "noAgree"
const val P_NOAD = "noAd"
const val P_ISAD = "isAd"

/**
 * Each constant here holds its own name as its string value.
 */
const val tile = "tile"
const val heatMap = "heatMap"
const val billboard = "billboard"

/** Colors as hex strings. */
const val COLOR_RED = "#FD0000"
const val COLOR_YELLOW = "#BFDA0A"
const val COLOR_GEERN = "#0AAC00"
