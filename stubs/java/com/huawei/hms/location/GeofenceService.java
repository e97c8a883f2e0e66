// Stand-in for the unserved Huawei HMS location API: only what this app calls.
package com.huawei.hms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.huawei.hmf.tasks.Task;

/** Adds and removes geofences. HMS Core is not on this device, so every call fails. */
public class GeofenceService {
    public GeofenceService(Context context) {
    }

    public Task<Void> createGeofenceList(GeofenceRequest request, PendingIntent pendingIntent) {
        return HmsUnavailable.task();
    }

    public Task<Void> deleteGeofenceList(PendingIntent pendingIntent) {
        return HmsUnavailable.task();
    }
}
