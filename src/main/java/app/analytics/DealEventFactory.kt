/*
 * Turns a deal or reward the user opens into a detail-viewed event, combining the redeemable's own
 * fields with store details from the cart, the login status from the analytics client and the
 * point total from the redeemable provider. Both client and provider are read on each call, so an
 * event reflects their state at the moment it is created.
 */
package app.analytics

import android.support.v4.media.session.a_2
import app.cart.RedeemableProvider
import app.cart3.InProgressCart
import app.camera.capture.ConfigurableAdapter
import app.common2.CaseDispatcher
import app.util.DateUtils
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

class DealEventFactory(
    @JvmField val analyticsClient: ConfigurableAdapter,
    @JvmField val cartInfoProvider: RedeemableProvider
) {
    // The dispatcher is not kept; deal names are resolved through CaseDispatcher directly.
    constructor(
        analyticsClient: ConfigurableAdapter,
        cartInfoProvider: RedeemableProvider,
        caseDispatcher: CaseDispatcher
    ) : this(analyticsClient, cartInfoProvider)

    /**
     * With a null cart, or a cart with no restaurant, the store number and location stay null. The
     * expiration is sent twice, once converted through DateUtils.toDate and once as the raw
     * date-time, and the deal type is resolved from the whole deal.
     */
    fun createDealEvent(deal: Redeemable, cart: InProgressCart?) = DealDetailViewedEvent(
        dealId = deal.id,
        dealName = deal.name,
        expirationDate = DateUtils.toDate(deal.expirationDateTime),
        expirationDateTime = deal.expirationDateTime,
        category = a_2.e(deal.productCategory),
        dealType = CaseDispatcher.resolveDealName(deal),
        storeNumber = cart?.restaurant?.storeNo,
        storeLocation = cart?.restaurant?.address3,
        loginStatus = analyticsClient.getLoginStatus(),
        rewardPoints = cartInfoProvider.redeemableTotal
    )

    /**
     * Uses the same mapping as createDealEvent, except that reward events carry no deal type.
     */
    fun createRewardEvent(reward: Redeemable, cart: InProgressCart?) = RewardDetailViewedEvent(
        rewardId = reward.id,
        rewardName = reward.name,
        expirationDate = DateUtils.toDate(reward.expirationDateTime),
        category = a_2.e(reward.productCategory),
        expirationDateTime = reward.expirationDateTime,
        storeLocation = cart?.restaurant?.address3,
        storeNumber = cart?.restaurant?.storeNo,
        loginStatus = analyticsClient.getLoginStatus(),
        rewardPoints = cartInfoProvider.redeemableTotal
    )
}
