/*
 * Holds everything one reward card needs to draw: the reward, its points text, click handler,
 * icon, banner and text colors, applied state, alpha and background.
 */
package app.rewards.ui2

import androidx.compose.ui.graphics.Color
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import app.loyalty.model.RedeemableBackground

data class RewardsCardModel(
    val reward: Redeemable,
    val pointsString: String,
    val onClick: () -> Any,
    val defaultIcon: Int,
    val pointsBannerColor: Color,
    val isApplied: Boolean,
    val alpha: Float,
    val textColor: Color,
    val rewardBackground: RedeemableBackground
)
