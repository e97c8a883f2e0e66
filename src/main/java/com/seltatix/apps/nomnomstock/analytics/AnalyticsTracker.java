package com.seltatix.apps.nomnomstock.analytics;

/**
 * The analytics tracker under this package's name: see services.AnalyticsTracker.
 */
public class AnalyticsTracker extends com.seltatix.apps.nomnomstock.services.AnalyticsTracker {
    /** The shared tracker, for callers that read it as instance.get(). */
    public static final Instance instance = new Instance();

    public static final class Instance {
        public com.seltatix.apps.nomnomstock.services.AnalyticsTracker get() {
            return com.seltatix.apps.nomnomstock.services.AnalyticsTracker.getInstance();
        }
    }

    private AnalyticsTracker() {
    }
}
