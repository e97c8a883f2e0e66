package app.common2

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import redeemable.OfferType

/**
 * The deal name the analytics events carry for a redeemable. The shrinker merged it into
 * CaseDispatcher; the event factories call it statically.
 */
object DealNames {

    @JvmStatic
    fun resolveDealName(deal: Redeemable): String? {
        val customOccasionType = deal.customOccasionType
        // A non-empty custom occasion type wins over specialDealType, even if it is only
        // whitespace.
        if (customOccasionType != null && customOccasionType.length != 0) {
            return customOccasionType
        }
        if (deal.specialDealType == OfferType.MOBILE_MONDAY) {
            return "MobileMonday"
        }
        if (deal.specialDealType == OfferType.THANK_YOU) {
            return "ThankYou"
        }
        if (deal.specialDealType == OfferType.WELCOME) {
            return "Welcome"
        }
        // Any offer type not listed above yields null.
        return if (deal.specialDealType == OfferType.BIRTHDAY) "Birthday" else null
    }
}
