/*
 * Icon resource, text and Compose color for the points header.
 */
package app.rewards.ui

import androidx.compose.ui.graphics.Color

data class RewardsPointsHeaderContent(
    val iconId: Int,
    val text: String,
    val color: Color,
)
