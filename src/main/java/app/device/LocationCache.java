/*
 * Holds the last known Location only weakly, so a read can return null once the object is
 * collected.
 */
package app.device;

import android.location.Location;

import java.lang.ref.WeakReference;

public final class LocationCache {

 public static WeakReference<Location> lastLocation = new WeakReference<>(null);
}
