/*
 * Records a start time per trace name and, on stop, logs the elapsed milliseconds together with
 * the session and device attributes current at that moment. The methods are synchronized, so
 * traces can be started and stopped from different threads.
 */
package com.seltatix.apps.nomnomstock.managers.performance;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Times named traces (for example loading the menu) and writes each duration, with the
 * attributes set for it, to the log.
 */
public final class PerformanceTracker {
    private static final String TAG = "Performance";
    private static final PerformanceTracker INSTANCE = new PerformanceTracker();

    private final Map<String, Long> starts = new HashMap<>();
    private String sessionId;
    private String deviceInfo;

    private PerformanceTracker() {
    }

    public static PerformanceTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void startTrace(String name) {
        // Uses the monotonic clock, so wall-clock changes don't skew durations. Starting the same
        // name again overwrites its earlier start.
        starts.put(name, SystemClock.elapsedRealtime());
    }

    public synchronized void putTraceAttributes(String sessionId, String deviceInfo) {
        this.sessionId = sessionId;
        this.deviceInfo = deviceInfo;
    }

    public synchronized void stopTrace(String name) {
        Long start = starts.remove(name);
        // A stop without a matching start logs nothing. A trace started at 1000 and stopped at
        // 1250 logs "load_menu 250ms session=... device=...".
        if (start != null) {
            Log.i(TAG, name + " " + (SystemClock.elapsedRealtime() - start) + "ms session=" + sessionId
                    + " device=" + deviceInfo);
        }
    }
}
