/*
 * Logs the Recent Orders screen view through ScreenViewTracker, reporting any failure to Insights
 * rather than throwing it.
 */
package app.analytics;

import app.logging.Logger2;
import app.netstate.Insights;

public final class RecentOrdersTracker {
    public final ScreenViewTracker screenViewTracker;

    public RecentOrdersTracker(ScreenViewTracker screenViewTracker) {
        this.screenViewTracker = screenViewTracker;
    }

    public final void trackRecentOrders(boolean fromAccountTab) {
        try {
            // The content group follows the entry point: true selects the account-tab group and
            // false selects Orders.
            screenViewTracker.trackScreenView(
                    "Recent Orders",
                    fromAccountTab ? "My Acme" : "Orders"
            );
        } catch (Throwable throwable) {
            Logger2 logger = Insights.logger;
            Insights.reportThrowable(throwable, ScreenViewEventError.INSTANCE, null, 12);
        }
    }
}
