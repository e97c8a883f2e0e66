/*
 * Holds the redeemed-deals repository and the applied-deal timer controller together.
 */
package deal.redeem

class RedeemDealRepositories(
    val redeemedDealsRepository: RedeemedDealsRepository,
    val appliedDealTimerRepository: DealTimerController
)
