// Stand-in for the unserved Huawei HMS location API: only what this app calls.
package com.huawei.hms.location;

/** Receives location results. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
