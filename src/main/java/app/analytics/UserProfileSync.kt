/*
 * Builds subscription data from the user, the optional restaurant and the login flag, then
 * dispatches it through the bridge. Any Throwable from either step is logged and swallowed, so
 * callers never see a failure.
 */
package app.analytics

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User
import app.netstate.Insights
import profile.buildSubscriptionData
import app.analytics3.AnalyticsBridge

class UserProfileSync(val sink: AnalyticsBridge) {
    fun syncUser(user: User, restaurant: Restaurant?, isLoggedIn: Boolean) {
        try {
            val userProfile = buildSubscriptionData(user, restaurant, isLoggedIn)
            sink.dispatchEvent(userProfile)
        } catch (e: Throwable) {
            Insights.logError(e, { "Failed to sync user profile" })
        }
    }
}
