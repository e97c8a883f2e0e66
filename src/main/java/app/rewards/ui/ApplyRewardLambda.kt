/*
 * Applies a redeemable reward from the rewards detail screen and turns the handler's three
 * possible results into events, logging and screen state. Each function first calls startLoading.
 * An IdleState is treated as a missing membership ID. A Failure is recorded, passed to handleError
 * and sent to the reward error screen with a user-facing message. A ReadyState emits
 * RewardApplied, records the reward with applyReward, sets isRewardApplied to true and then stops
 * loading.
 */
package app.rewards.ui

import app.auth.Failure
import app.auth.IdleState
import app.auth.ReadyState
import app.netstate.Insights
import app.ui.deals.ErrorMessages
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.coroutines.flow.update

/**
 * Uses errorHandler for the first attempt; here a missing membership ID is only shown and logged,
 * not recorded as an error.
 */
internal suspend fun RewardsDetailViewModel.applyRedeemable(reward: Redeemable) {
    startLoading()

    when (val v = errorHandler.e(reward)) {
        is IdleState -> {
            addEvent(MessageViewState("Missing membership ID"))
            Insights.log { "Missing membership ID" }
            stopLoading()
        }
        is Failure -> {
            Insights.recordError(v.error) { "Failed to apply reward" }
            handleError(v.error)
            navigationHandler.showRewardError(
                reward = reward,
                userErrorMessage = ErrorMessages.userMessage(userErrorMessageProvider.context, v.error),
                errorMessage = v.error.message,
            )
        }
        is ReadyState -> {
            addEvent(RewardApplied(reward))
            applyReward.recordApplied(reward)
            screenState.update { RewardDetailState.withRewardApplied(it, true) }
            stopLoading()
        }
    }
}

/**
 * Goes through retryHandler instead; a missing membership ID becomes an IllegalStateException so
 * it is also recorded and passed to handleError.
 */
internal suspend fun RewardsDetailViewModel.retryApplyRedeemable(reward: Redeemable) {
    startLoading()

    when (val v = retryHandler.e(reward)) {
        is IdleState -> {
            val missingMembershipError = IllegalStateException("Missing membership ID")
            Insights.recordError(missingMembershipError) { "Missing membership ID" }
            handleError(missingMembershipError)
            addEvent(MessageViewState(missingMembershipError.message))
        }
        is Failure -> {
            Insights.recordError(v.error) { "Failed to apply reward" }
            handleError(v.error)
            // The error screen is shown for the view model's own reward, not the argument.
            navigationHandler.showRewardError(
                reward = this.reward,
                userErrorMessage = ErrorMessages.userMessage(userErrorMessageProvider.context, v.error),
                errorMessage = v.error.message,
            )
        }
        is ReadyState -> {
            addEvent(RewardApplied(reward))
            applyReward.recordApplied(reward)
            screenState.update { RewardDetailState.withRewardApplied(it, true) }
            stopLoading()
        }
    }
}
