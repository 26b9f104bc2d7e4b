package com.daldelix.littlebee.shop.utils

import com.daldelix.littlebee.R

/**
 * Maps a user level (1~10) to the corresponding Lv drawable resource.
 * Null or unknown levels fall back to Lv1 icon.
 */
fun Int?.getLevelIconRes(): Int {
    // Level 1, null, zero and anything above 10 all fall through to the Lv1 icon.
    return when (this) {
        2 -> R.drawable.ic_lv_two
        3 -> R.drawable.ic_lv_three
        4 -> R.drawable.ic_lv_four
        5 -> R.drawable.ic_lv_five
        6 -> R.drawable.ic_lv_six
        7 -> R.drawable.ic_lv_seven
        8 -> R.drawable.ic_lv_eigth
        9 -> R.drawable.ic_lv_nine
        10 -> R.drawable.ic_lv_ten
        else -> R.drawable.ic_lv_one
    }
}
