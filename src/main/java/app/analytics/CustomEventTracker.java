/*
 * Dispatches caller-named events as CustomAnalyticsEvent objects through the analytics bridge.
 */
package app.analytics;

import java.util.Map;

import app.analytics3.AnalyticsBridge;
import app.logging.Logger2;
import app.netstate.Insights;

public final class CustomEventTracker {
    public final AnalyticsBridge tracker;

    public CustomEventTracker(AnalyticsBridge tracker) {
        this.tracker = tracker;
    }

    public void trackCustomEvent(String eventName, String loginStatus, Map extras) {
        // Any Throwable from building or dispatching the event is caught and reported under
        // SegmentScreenViewEventError instead of reaching the caller.
        try {
            tracker.dispatchEvent(new CustomAnalyticsEvent(eventName, loginStatus, extras));
        } catch (Throwable throwable) {
            Logger2 logger = Insights.logger;
            Insights.reportThrowable(throwable, SegmentScreenViewEventError.INSTANCE, null, 12);
        }
    }
}
