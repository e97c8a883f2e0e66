/*
 * Holds the rewards detail screen state, and a companion helper rebuilds it with only the applied
 * flag changed. The apply and clear functions call this helper inside screenState.update. For a
 * state with fromCart true and isRewardApplied false, applying yields the same state with
 * isRewardApplied true.
 */
package app.rewards.ui

import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class RewardDetailState(
    val reward: Redeemable,
    val additionalPointsRequiredToRedeem: Int,
    val isRewardApplied: Boolean,
    val fromCart: Boolean,
    val rewardLegalCopy: String?,
    val fallbackLocale: DqAppCountry,
) {
    companion object {
        /**
         * Copies every other field by hand, so any field added to the class has to be passed here
         * as well.
         */
        fun withRewardApplied(
            state: RewardDetailState,
            isRewardApplied: Boolean,
        ) = RewardDetailState(
            reward = state.reward,
            additionalPointsRequiredToRedeem = state.additionalPointsRequiredToRedeem,
            isRewardApplied = isRewardApplied,
            fromCart = state.fromCart,
            rewardLegalCopy = state.rewardLegalCopy,
            fallbackLocale = state.fallbackLocale,
        )
    }
}
