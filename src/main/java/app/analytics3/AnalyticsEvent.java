package app.analytics3;

/**
 * An event for the analytics services. AnalyticsBridge routes it by the further kinds it has:
 * a BundledEvent goes to Firebase, an AnalyticsEvent2 (user traits or a context event) to Segment.
 */
public interface AnalyticsEvent {
}
