/*
 * Immutable state for the points-earned screen: the point count, display texts and content
 * descriptions, plus the view-rewards and close click callbacks.
 */
package app.core

public data class PointsEarnedScreenState(
    val pointsEarned: Int,
    val pointsEarnedSubheading: String,
    val pointsEarnedContentDescription: String,
    val bodyHeading: String,
    val bodyContent: String,
    val viewRewardsButtonContent: String,
    val viewRewardsButtonClick: () -> Unit,
    val closeButtonContentDescription: String,
    val closeClick: () -> Unit,
)
