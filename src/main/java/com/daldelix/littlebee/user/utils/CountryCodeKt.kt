/*
 * Returns the receiver unchanged; the country code argument is ignored.
 */
package com.daldelix.littlebee.user.utils

public fun String?.resolveCountryCode(contryCode: String?): String? {
    return this
}
