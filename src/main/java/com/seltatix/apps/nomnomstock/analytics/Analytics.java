package com.seltatix.apps.nomnomstock.analytics;

/**
 * Holder of the analytics entry points: Analytics.AnalyticsTracker is the app's tracker.
 */
public final class Analytics {
    private Analytics() {
    }

    public static final class AnalyticsTracker {
        public static com.seltatix.apps.nomnomstock.services.AnalyticsTracker getInstance() {
            return com.seltatix.apps.nomnomstock.services.AnalyticsTracker.getInstance();
        }
    }
}
