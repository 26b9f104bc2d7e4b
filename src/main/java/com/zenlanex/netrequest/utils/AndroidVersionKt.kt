/*
 * Maps an API level string to its release name, e.g. "28" gives "9.0"; any string outside
 * "19"–"29" gives "".
 */
package com.zenlanex.netrequest.utils

/**
 * 将操作系统版本号转换为系统版本名称
 * @return String 系统版本
 */
fun String.toAndroidVersion(): String {
    return when (this) {
        "29" -> "10.0"
        "28" -> "9.0"
        "27" -> "8.1"
        "26" -> "8.0"
        "25" -> "7.1.1"
        "24" -> "7.0"
        "23" -> "6.0"
        "22" -> "5.1"
        "21" -> "5.0"
        "20" -> "4.4W"
        "19" -> "4.4"
        else -> ""
    }
}
