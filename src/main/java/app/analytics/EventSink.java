/*
 * Holds the analytics bridge handed in at construction and nothing else.
 */
package app.analytics;

import app.analytics3.AnalyticsBridge;

public final class EventSink {
    public final AnalyticsBridge tracker;

    public EventSink(AnalyticsBridge tracker) {
        this.tracker = tracker;
    }

}
