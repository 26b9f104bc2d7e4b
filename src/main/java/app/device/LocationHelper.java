/*
 * Receives location updates and stores the newest fix in the shared LocationCache. Only
 * onLocationChanged does any work; the provider and status callbacks are empty.
 */
package app.device;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class LocationHelper {

    public LocationManager locationManager;

    public LocationCache locationCache;

    public static LocationHelper sharedInstance;

    public static final Long ZERO_VALUE = 0L;

    /**
     * Receives nothing until it is registered with a LocationManager. Each fix is wrapped in a new
     * WeakReference, so it can be collected unless something else holds it.
     */
    public LocationListener listener = new LocationListener() {
        // lastLocation is static, so this write succeeds even while locationCache is null.
        @Override
        public final void onLocationChanged(final Location currentLocation) {
            // lastLocation is static; it is reached through the cache instance
            locationCache.lastLocation = new WeakReference<>(currentLocation);
        }

        @Override
        public final void onProviderDisabled(String provider) {
        }

        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
}
