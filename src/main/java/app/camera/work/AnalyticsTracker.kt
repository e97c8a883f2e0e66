package app.camera.work

import app.analytics3.AnalyticsBridge
import app.analytics3.AnalyticsEvent

/**
 * One tracker class for several screens' trackers. The numbered constructor takes the tracker's
 * number, the analytics bridge that sends events and the factory that builds them (in either order);
 * the one without a number holds an event factory's three sources. What the slots hold depends on
 * the constructor that was used.
 */
class AnalyticsTracker {
    @JvmField val tag: Int
    @JvmField val a: Any?
    @JvmField val b: Any?
    @JvmField val c: Any?

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        a = first
        b = second
        c = null
    }

    constructor(first: Any?, second: Any?, third: Any?) {
        tag = -1
        a = first
        b = second
        c = third
    }

    /** A numbered tracker's first collaborator (the order-again tracker's error sources). */
    val first: Any? get() = a

    /** A numbered tracker's second collaborator (the order-again tracker's analytics bridge). */
    val second: Any? get() = b

    /** The typed cart event factory of a tracker built with one, whichever slot holds it. */
    val eventFactory: app.analytics.CartAnalyticsEventFactory
        get() = a as? app.analytics.CartAnalyticsEventFactory ?: b as app.analytics.CartAnalyticsEventFactory

    /** The client the tracker's events are sent through: its analytics bridge. */
    val analyticsClient: AnalyticsBridge get() = bridge()

    /** Sends the error event of a failed upsell (the upsell modal's "error received"). */
    fun trackError(throwable: Throwable) {
        track(eventFactory.upsellModalErrorReceived(throwable))
    }

    /** The bridge of a numbered tracker, whichever slot holds it. */
    private fun bridge(): AnalyticsBridge = a as? AnalyticsBridge ?: b as AnalyticsBridge

    /** Sends a built event through the bridge (Firebase and Segment, by the event's kinds). */
    fun track(event: AnalyticsEvent) {
        bridge().dispatchEvent(event)
    }

    /** Sends "Coupon Applied" for the cart's coupon, with the login, points and store of the moment. */
    fun trackCouponApplied(coupon: app.coupon2.Coupon?) {
        val factory = eventFactory
        track(
            app.analytics.CouponAppliedEvent(
                factory.rewardProvider.getRedeemableTotal(),
                factory.appStateProvider.getLoginStatus(),
                coupon?.couponCode,
                coupon?.description,
                factory.analyticsCartInfoProvider.getRestaurantId(),
                factory.analyticsCartInfoProvider.getRestaurantName()
            )
        )
    }

    /**
     * Sends "Coupon Applied Error Received" for a coupon the cart refused: the cart's error message,
     * the refused code, and the cart's coupon (if it holds one) as the promotion.
     */
    fun trackCouponFailed(cartCoupon: app.coupon2.Coupon?, couponCode: String?, errorMessage: String?) {
        val factory = eventFactory
        track(
            app.analytics.CouponOrRewardAppliedEvent(
                errorMessage,
                couponCode,
                factory.appStateProvider.getLoginStatus(),
                cartCoupon?.couponCode,
                cartCoupon?.description,
                factory.rewardProvider.getRedeemableTotal(),
                factory.analyticsCartInfoProvider.getRestaurantId()
            )
        )
    }

    /**
     * Sends "Product Added Error Received" for an item whose quantity could not be raised: the
     * failure's message, the cart item and the cart's store, with the login and points of the moment.
     */
    fun trackAddToCartError(
        throwable: Throwable,
        itemName: String,
        itemId: String?,
        restaurant: com.selnonex.dairyqueen.common.domain.restaurants.Restaurant?
    ) {
        val factory = eventFactory
        track(
            app.analytics.ProductAddedErrorEvent(
                pickupDetails = null,
                errorMessage = throwable.message.orEmpty(),
                systemErrorMessage = app.util5.CommonHelpers.getErrorMessage(throwable),
                productId = itemId,
                itemName = itemName,
                storeNumber = restaurant?.storeNumber,
                storeLocation = restaurant?.name,
                loginStatus = factory.appStateProvider.getLoginStatus(),
                rewardPoints = factory.rewardProvider.getRedeemableTotal(),
                timeMode = null,
                isUpsell = false
            )
        )
    }

    /**
     * Sends "Location Search Error Received" for a failed location search: which search failed, the
     * failure's message and how the location was searched. This tracker has no login state to add.
     */
    fun trackLocationSearchError(
        throwable: Throwable,
        type: app.analytics.LocationSearchErrorType,
        searchMethod: com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
    ) {
        track(
            app.analytics.LocationSearchErrorEvent(
                type.errorMessage,
                app.util5.CommonHelpers.getErrorMessage(throwable),
                null,
                searchMethod.label
            )
        )
    }
}
