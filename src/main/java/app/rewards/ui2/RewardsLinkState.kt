/*
 * Click handler, title and border flag for a rewards link row.
 */
package app.rewards.ui2

public data class RewardsLinkState(
    val onClick: () -> Unit,
    val title: String,
    val showBottomBorder: Boolean,
)
