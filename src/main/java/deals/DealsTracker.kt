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
)
