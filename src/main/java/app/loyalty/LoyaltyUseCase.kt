package app.loyalty

import app.account.LoyaltyRewardsRepository

/**
 * The loyalty actions of a screen over the rewards repository; [kind] says which of the merged
 * use cases this instance is (the graph makes kind 1).
 */
class LoyaltyUseCase(
    val loyaltyRewardsRepository: LoyaltyRewardsRepository,
    @JvmField val kind: Int,
)
