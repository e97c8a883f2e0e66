package analytics;

/**
 * A recorded event as JsonBundleUtils.toBundles hands it on: its type and the time it happened (epoch millis).
 */
public final class AnalyticsEvent {
    public final int eventType;
    public final long timestamp;

    public AnalyticsEvent(int eventType, long timestamp) {
        this.eventType = eventType;
        this.timestamp = timestamp;
    }
}
