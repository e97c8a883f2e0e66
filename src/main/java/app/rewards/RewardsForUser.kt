/*
 * Supplies the repository whose observeRewards the view model collects on each start.
 */
package app.rewards

import app.account.LoyaltyRewardsRepository

class RewardsForUser (
    val redeemablesRepository: LoyaltyRewardsRepository
)
