/*
 * Groups the screen's callbacks: close, use in mobile order, remove, and a handler that takes an
 * Event.
 */
package app.rewards.ui

data class RewardsDetailActions(
    val onClosePressed: () -> Unit,
    val onUseInMobileOrder: () -> Unit,
    val onClickRemove: () -> Unit,
    val handleEvents: (Event) -> Unit,
)
