package tracking

import android.support.v4.media.session.a_2
import app.analytics.DealAppliedErrorEvent
import app.analytics.DealAppliedEvent
import app.analytics.DealEventFactory
import app.analytics3.AnalyticsBridge
import app.analytics.AnalyticsEventType
import app.analytics.DealAppliedErrorEvent2
import app.analytics.DealAppliedEvent2
import app.analytics3.AnalyticsEvent
import app.netstate.Insights
import app.common2.CaseDispatcher
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

/** A deal screen's tracker: the factory of its events and the dispatcher they go to. */
class DealAnalytics(
    val eventFactory: DealEventFactory,
    val dispatcher: AnalyticsBridge,
) {

    /** The deal went onto the order from its detail screen; [fromCart] when the screen was opened from the cart. */
    fun logApplyPromotion(deal: Redeemable, fromCart: Boolean) {
        // A tracking failure must not affect the screen: it is only reported.
        track(DealAppliedEvent2.instance) {
            DealAppliedEvent(
                loginStatus = eventFactory.analyticsClient.getLoginStatus(),
                promotionId = deal.id,
                promotionName = deal.name,
                promotionExpirationDate = deal.expirationDateTime,
                promotionProductCategory = a_2.e(deal.productCategory),
                promotionOccasion = CaseDispatcher.resolveDealName(deal),
                rewardPoints = eventFactory.cartInfoProvider.redeemableTotal,
                storeNumber = null,
                storeLocation = null,
                method = applyMethod(fromCart),
            )
        }
    }

    /**
     * The deal could not be applied: [errorMessage] is what the fan was shown, [systemErrorMessage] the error's own
     * message.
     */
    fun logApplyPromotionError(deal: Redeemable, fromCart: Boolean, errorMessage: String?, systemErrorMessage: String?) {
        track(DealAppliedErrorEvent2.instance) {
            DealAppliedErrorEvent(
                errorMessage = errorMessage,
                systemErrorMessage = systemErrorMessage,
                loginStatus = eventFactory.analyticsClient.getLoginStatus(),
                promotionId = deal.id,
                promotionName = deal.name,
                promotionExpirationDate = deal.expirationDateTime,
                promotionProductCategory = a_2.e(deal.productCategory),
                promotionOccasion = CaseDispatcher.resolveDealName(deal),
                rewardPoints = eventFactory.cartInfoProvider.redeemableTotal,
                storeNumber = null,
                storeLocation = null,
                method = applyMethod(fromCart),
            )
        }
    }

    private inline fun track(failure: AnalyticsEventType, event: () -> AnalyticsEvent) {
        try {
            dispatcher.dispatchEvent(event())
        } catch (t: Throwable) {
            Insights.reportThrowable(t, failure)
        }
    }

    /** Where the apply started: the cart's deal, or the deal detail screen. */
    private fun applyMethod(fromCart: Boolean): String = if (fromCart) "Cart" else "Deal Detail"
}
