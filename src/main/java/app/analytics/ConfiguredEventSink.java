package app.analytics;

import app.analytics3.AnalyticsBridge;

/**
 * Keeps the analytics bridge passed in and does no dispatching itself.
 */
public final class ConfiguredEventSink {
    public final AnalyticsBridge tracker;

    /** The flag source (app.config.ConfigFlagSource at the call site) is not kept. */
    public ConfiguredEventSink(Object configFlags, AnalyticsBridge tracker) {
        this.tracker = tracker;
    }

}
