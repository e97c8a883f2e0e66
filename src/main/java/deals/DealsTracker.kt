package deals

import analytics.DqFirebaseAnalytics
import tracking.AnalyticsHelper
import user.UserRepository

/**
 * Holds analytics dependencies. helper is nullable, so it may be absent.
 */
class DealsTracker(
    val dqFirebaseAnalytics: DqFirebaseAnalytics,
    val userRepository: UserRepository,
    val helper: AnalyticsHelper?,
) {
    /** The account whose member goes with the deals-viewed event. */
    val accountRepository: UserRepository
        get() = userRepository

    /** Where the deals-viewed event is sent. */
    val analytics: DqFirebaseAnalytics
        get() = dqFirebaseAnalytics

    /** The deals screen's screen-view and custom-event trackers. */
    val dealsAnalytics: AnalyticsHelper
        get() = helper!!
}
