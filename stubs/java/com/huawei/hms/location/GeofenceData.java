// Stand-in for the unserved Huawei HMS location API: only what this app calls.
package com.huawei.hms.location;

import android.content.Intent;
import android.location.Location;

/** A geofence conversion delivered by HMS: which conversion, and where it happened. */
public class GeofenceData {
    private final int conversion;
    private final Location convertingLocation;

    private GeofenceData(int conversion, Location convertingLocation) {
        this.conversion = conversion;
        this.convertingLocation = convertingLocation;
    }

    /** HMS Core is not on this device, so no intent carries geofence data: always null. */
    public static GeofenceData getDataFromIntent(Intent intent) {
        return null;
    }

    public int getConversion() {
        return conversion;
    }

    public Location getConvertingLocation() {
        return convertingLocation;
    }
}
