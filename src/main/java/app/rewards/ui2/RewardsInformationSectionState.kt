/*
 * Optional texts and an image description for a rewards information section.
 */
package app.rewards.ui2

public data class RewardsInformationSectionState(
    val title: String?,
    val description: String?,
    val rewardsImageContentDescription: String,
    val disclaimerText: String?,
)
