/*
 * Failure kinds: location service off, permission denied, user refused.
 */
package com.daldelix.littlebee.location;

public enum LocationError {
    ERR_GPS,
    ERR_PERMISSION,
    ERR_REFUSE
}
