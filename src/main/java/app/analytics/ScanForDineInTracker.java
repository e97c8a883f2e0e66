/*
 * Reads login status, reward points and the cart's restaurant id and name from
 * CartAnalyticsEventFactory's providers and dispatches a ScanForDineInEvent, reporting failures to
 * Insights.
 */
package app.analytics;

import app.analytics3.AnalyticsBridge;
import app.logging.Logger2;
import app.netstate.Insights;

public final class ScanForDineInTracker {
    public final AnalyticsBridge tracker;
    public final CartAnalyticsEventFactory context;

    public ScanForDineInTracker(AnalyticsBridge tracker, CartAnalyticsEventFactory context) {
        this.tracker = tracker;
        this.context = context;
    }

    public final void trackScanForDineIn() {
        try {
            // The provider reads sit inside the try, so a failing lookup is reported like a failed
            // dispatch.
            String loginStatus = context.appStateProvider.getLoginStatus();
            Integer rewardPoints = context.rewardProvider.getRewardPoints();
            // The restaurant id is sent as store_number and the restaurant name as store_location.
            tracker.dispatchEvent(
                    new ScanForDineInEvent(
                            rewardPoints,
                            loginStatus,
                            context.analyticsCartInfoProvider.getRestaurantId(),
                            context.analyticsCartInfoProvider.getRestaurantName()
                    )
            );
        } catch (Throwable throwable) {
            Logger2 logger = Insights.logger;
            Insights.reportThrowable(throwable, ScanForDineInEventError.INSTANCE, null, 12);
        }
    }
}
