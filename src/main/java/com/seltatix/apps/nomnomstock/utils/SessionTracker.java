package com.seltatix.apps.nomnomstock.utils;

import android.os.SystemClock;

import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;

/**
 * Ends a visit of the check-in screen: how long it lasted goes to analytics.
 */
public final class SessionTracker {
    private static long startedAt = SystemClock.elapsedRealtime();

    private SessionTracker() {
    }

    public static void stop() {
        long now = SystemClock.elapsedRealtime();
        AnalyticsTracker.getInstance().trackEvent("session " + (now - startedAt) / 1000 + "s", true);
        startedAt = now;
    }
}
