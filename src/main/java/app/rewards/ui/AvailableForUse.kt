/*
 * Status variant holding the button content, a label and click handler, for using the reward in a
 * mobile order.
 */
package app.rewards.ui

data class AvailableForUse(
    val useInMobileOrderButtonContent: UseInMobileOrderButtonContent
) : RewardStatusContent()
