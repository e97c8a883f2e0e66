package com.seltatix.apps.nomnomstock.analytics.trackers;

/**
 * The analytics tracker under this package's name: see services.AnalyticsTracker.
 */
public class AnalyticsTracker extends com.seltatix.apps.nomnomstock.services.AnalyticsTracker {
    private AnalyticsTracker() {
    }
}
