package com.seltatix.apps.nomnomstock.managers;

/**
 * Timed traces of the basket and checkout screens.
 */
public enum AnalyticsEvent {
    TRACE_LOAD_BASKET,
    TRACE_LOAD_CHECKOUT
}
