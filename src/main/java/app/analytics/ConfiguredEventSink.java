package app.analytics;

import app.analytics3.AnalyticsBridge;
import app.config.ConfigFlagSource;

/**
 * Keeps the analytics bridge passed in and does no dispatching itself.
 */
public final class ConfiguredEventSink {
    public final AnalyticsBridge tracker;

    public ConfiguredEventSink(ConfigFlagSource configFlags, AnalyticsBridge tracker) {
        this.tracker = tracker;
    }

}
