/*
 * Holds one immutable snapshot of what the deals screen draws: loading and guest flags, guest
 * copy, the deal list, the applied deal with its countdown, and header, empty-state and disclaimer
 * text, each of which may be null.
 */
package deals

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import deal.redeem.DealRemainingTimeState
import kotlinx.collections.immutable.ImmutableList

data class DealsScreenState(
    val loading: Boolean,
    val showGuest: Boolean,
    val guestContent: DealsGuestContent?,
    val deals: ImmutableList<Redeemable>,
    val appliedDeal: Redeemable?,
    val headerTitle: String?,
    val headerDescription: String?,
    val emptyStateTitle: String?,
    val emptyStateBodyCopy: String?,
    val appliedDealTimer: DealRemainingTimeState,
    val freeDeliveryDisclaimerText: String?,
) {
    /**
     * Prints every field, but labels the result State instead of the class name.
     */
    override fun toString(): String =
        "State(loading=$loading, showGuest=$showGuest, guestContent=$guestContent, deals=$deals, " +
            "appliedDeal=$appliedDeal, headerTitle=$headerTitle, headerDescription=$headerDescription, " +
            "emptyStateTitle=$emptyStateTitle, emptyStateBodyCopy=$emptyStateBodyCopy, " +
            "appliedDealTimer=$appliedDealTimer, freeDeliveryDisclaimerText=$freeDeliveryDisclaimerText)"
}
