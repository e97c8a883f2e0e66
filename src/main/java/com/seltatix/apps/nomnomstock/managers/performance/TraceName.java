package com.seltatix.apps.nomnomstock.managers.performance;

/**
 * Names of the timed traces.
 */
public final class TraceName {
    public static final String TRACE_LOAD_MENU = "load_menu";

    private TraceName() {
    }
}
