package tracking

import app.analytics.CustomEventTracker
import app.analytics.ScreenViewTracker

/** The deals screen's trackers: its screen view and its custom "Deals Viewed" event. */
class AnalyticsHelper(
    val screenTracker: ScreenViewTracker,
    val eventTracker: CustomEventTracker,
)
