// Stand-in for the unserved Huawei HMS location API: only what this app calls.
package com.huawei.hms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

/** Fused location. HMS Core is not on this device, so every call fails. */
public class FusedLocationProviderClient {
    public FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getLastLocation() {
        return HmsUnavailable.task();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return HmsUnavailable.task();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        return HmsUnavailable.task();
    }

    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        return HmsUnavailable.task();
    }
}
