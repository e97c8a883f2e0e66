/*
 * Pairs a CartErrorEventFactory with an analytics bridge in two final fields, set once by the
 * constructor and read directly.
 */
package app.analytics;

import app.analytics3.AnalyticsBridge;

public final class EventTrackerBundle {

    public final CartErrorEventFactory config;
    public final AnalyticsBridge tracker;

    public EventTrackerBundle(CartErrorEventFactory config, AnalyticsBridge tracker) {
        this.config = config;
        this.tracker = tracker;
    }

}
