/*
 * Static holder with a consume method taking a LocationCallback.
 */
package com.daldelix.littlebee.location;

public final class LocationListenerUtils {
    public static void consume(LocationCallback callback) {
    }
}
