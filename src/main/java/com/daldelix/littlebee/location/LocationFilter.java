package com.daldelix.littlebee.location;

import android.location.Location;

import com.daldelix.littlebee.app.BeeApplication;

/**
 * Keeps the best of the system locations: a newer one wins unless it is much less accurate.
 */
public class LocationFilter {
    private static final long TWO_MINUTES = 2 * 60 * 1000L;
    private Location best;

    public boolean isBetterLocation(Location location) {
        if (location == null) {
            return false;
        }
        if (best == null) {
            return true;
        }
        long timeDelta = location.getTime() - best.getTime();
        if (timeDelta > TWO_MINUTES) {
            return true;
        }
        if (timeDelta < -TWO_MINUTES) {
            return false;
        }
        boolean newer = timeDelta > 0;
        float accuracyDelta = location.getAccuracy() - best.getAccuracy();
        boolean sameProvider = location.getProvider() == null
                ? best.getProvider() == null : location.getProvider().equals(best.getProvider());
        if (accuracyDelta < 0) {
            return true;
        }
        if (newer && accuracyDelta == 0) {
            return true;
        }
        return newer && accuracyDelta <= 200 && sameProvider;
    }

    /**
     * The new best location, also shared as the application's system location.
     */
    public void setSystemLocation(Location location) {
        best = location;
        BeeApplication.getInstance().systemLocation = location;
    }
}
