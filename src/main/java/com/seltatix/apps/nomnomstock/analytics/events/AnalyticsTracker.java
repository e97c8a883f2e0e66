package com.seltatix.apps.nomnomstock.analytics.events;

/**
 * The analytics tracker under this package's name: see services.AnalyticsTracker.
 */
public class AnalyticsTracker extends com.seltatix.apps.nomnomstock.services.AnalyticsTracker {
    private AnalyticsTracker() {
    }
}
