/*
 * Wraps a Redeemable as a RewardsDetailLabel; as a data class, two labels with equal rewards
 * compare equal.
 */
package app.rewards.ui

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class RewardAlreadyApplied(val reward: Redeemable) : RewardsDetailLabel()
