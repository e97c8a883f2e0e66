/*
 * Wraps the Redeemable that applyRedeemable and retryApplyRedeemable pass to addEvent once their
 * handler returns ReadyState.
 */
package app.rewards.ui

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class RewardApplied(val reward: Redeemable) : RewardsDetailLabel()
