package app.analytics

import app.analytics3.AnalyticsBridge
import app.netstate.Insights
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User

/**
 * One class for several trackers and helpers, told apart by the constructor that built them: a
 * numbered tracker (tag, bridge, event source), a flagged tracker (event source, bridge, flag, tag),
 * an untagged pair or single holder, and a named API description (name, client builder, client key).
 * What the slots hold depends on the constructor that was used; the tracking calls find the
 * analytics bridge among them.
 */
class TaggedTask {
    @JvmField val tag: Int
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val flag: Boolean

    /** A named API: name, client builder and client key. */
    constructor(name: String, clientBuilder: Any?, clientKey: Any?) {
        tag = -1
        a = name
        b = clientBuilder
        c = clientKey
        flag = false
    }

    constructor(first: Any?, second: Any?, flag: Boolean, tag: Int) {
        this.tag = tag
        a = first
        b = second
        c = null
        this.flag = flag
    }

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        a = first
        b = second
        c = null
        flag = false
    }

    constructor(first: Any?, second: Any?) {
        tag = 0
        a = first
        b = second
        c = null
        flag = false
    }

    constructor(first: Any?) {
        tag = 0
        a = first
        b = null
        c = null
        flag = false
    }

    private fun bridge(): AnalyticsBridge =
        (a as? AnalyticsBridge) ?: (b as? AnalyticsBridge) ?: c as AnalyticsBridge

    /**
     * A sign-in failure as a "Signed In Error Received" event. Failures to send are reported and
     * swallowed.
     */
    fun sendSystemErrorEvent(throwable: Throwable, signUpMethod: SignUpMethod?) {
        try {
            val systemMessage = throwable.message ?: throwable.toString()
            bridge().dispatchEvent(LoginErrorEvent(0, systemMessage, throwable.message, signUpMethod?.displayName, null, null))
        } catch (t: Throwable) {
            Insights.reportThrowable(t, SignInErrorEventError.INSTANCE)
        }
    }

    /**
     * Identifies the user with the selected restaurant's location traits. Without a restaurant
     * nothing is sent.
     */
    fun sendUserRestaurantEvent(user: User?, restaurant: Restaurant?) {
        if (restaurant == null) return
        try {
            bridge().dispatchEvent(
                SelectedLocationIdentifyEvent(
                    user?.externalId,
                    restaurant.storeNo,
                    restaurant.postalCode,
                    restaurant.country,
                    restaurant.stateProvince,
                )
            )
        } catch (t: Throwable) {
            Insights.reportThrowable(t, IdentifySelectedLocationError.INSTANCE)
        }
    }
}
