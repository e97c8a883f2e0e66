// Stand-in for the unserved Huawei HMS location API: only what this app calls.
package com.huawei.hms.location;

/** What location updates to ask for. */
public class LocationRequest {
    private int priority;
    private long interval;
    private long fastestInterval;
    private int numUpdates = Integer.MAX_VALUE;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
