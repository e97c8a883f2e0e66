/*
 * Immutable snapshot of what the reward detail screen renders, together with its close callback
 * and snackbar host state.
 */
package app.rewards.ui

import androidx.compose.material3.SnackbarHostState
import app.actions.TermsConditionsSectionContent
import app.loyalty.model.RedeemableBackground

/**
 * codeCardContent is nullable, so the code card can be absent; useInOrderContent holds one
 * RewardStatusContent variant, such as AvailableForUse or NotEligible.
 */
data class RewardsDetailScreenState(
    val toolbarTitle: String,
    val imageURL: String,
    val redeemableBackground: RedeemableBackground,
    val rewardsPointsHeaderContent: RewardsPointsHeaderContent,
    val rewardTitle: String,
    val rewardDescriptionContent: DescriptionSectionContent,
    val useInOrderContent: RewardStatusContent,
    val orText: String,
    val codeCardContent: CodeCardContent?,
    val termsConditionsContent: TermsConditionsSectionContent,
    val onClosePressed: () -> Unit,
    val snackbarHostState: SnackbarHostState,
)
