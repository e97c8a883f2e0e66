package app.tagged

import app.analytics.UserIdentifiedEvent
import app.analytics3.AnalyticsBridge
import app.logging.LogCategory
import app.netstate.Insights

/**
 * Tells analytics who the signed-in user is. The shrinker merged this into DelegatingCallback
 * (its setExternalUserId, target an AnalyticsBridge); the sign-in interactor needs it on its own.
 * The bridge must be the Firebase/Segment one: the identify goes to Segment.
 */
class SessionManager(@JvmField val bridge: AnalyticsBridge) {

    /**
     * A null id is only logged. Any throwable from dispatching is logged and not rethrown.
     */
    fun setExternalUserId(externalId: String?) {
        try {
            if (externalId == null) {
                Insights.log(6, "User external id is null")
                return
            }
            bridge.dispatchEvent(UserIdentifiedEvent(externalId))
        } catch (throwable: Throwable) {
            Insights.logError(throwable, LogCategory.ANALYTICS)
        }
    }
}
