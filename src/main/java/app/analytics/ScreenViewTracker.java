package app.analytics;

import app.analytics3.AnalyticsBridge;
import app.logging.Logger2;
import app.netstate.Insights;

public final class ScreenViewTracker {
    public final AnalyticsBridge tracker;

    /** The first argument (a flag source in one build, the order locator in the graph's) is not used. */
    public ScreenViewTracker(Object flagValue, AnalyticsBridge tracker) {
        this.tracker = tracker;
    }

    public ScreenViewTracker(AnalyticsBridge tracker) {
        this.tracker = tracker;
    }

    /**
     * The graph's form (DependencyFactory): the order locator (not used), the analytics bridge, and a kind (0 or 1)
     * that changes nothing here.
     */
    public ScreenViewTracker(Object orderLocator, Object tracker, int kind) {
        this.tracker = (AnalyticsBridge) tracker;
    }

    /**
     * Any failure while building or dispatching is reported and swallowed, so a screen view never
     * throws to the caller.
     */
    public void trackScreenView(String screenName, String contentGroup) {
        try {
            tracker.dispatchEvent(new ScreenViewEvent(screenName, contentGroup));
        } catch (Throwable throwable) {
            Logger2 logger = Insights.logger;
            Insights.reportThrowable(throwable, ScreenViewEventError.INSTANCE, null, 12);
        }
    }
}
