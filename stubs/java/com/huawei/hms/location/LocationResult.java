// Stand-in for the unserved Huawei HMS location API: only what this app calls.
package com.huawei.hms.location;

import android.content.Intent;
import android.location.Location;

import java.util.List;

/** Locations delivered by HMS. */
public class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** HMS Core is not on this device, so no intent carries a result: always null. */
    public static LocationResult extractResult(Intent intent) {
        return null;
    }

    /** The newest location, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
