package com.seltatix.apps.nomnomstock.analytics;

/**
 * The analytics manager under this package's name: see managers.AnalyticsManager.
 */
public class AnalyticsManager extends com.seltatix.apps.nomnomstock.managers.AnalyticsManager {
    private AnalyticsManager() {
    }
}
