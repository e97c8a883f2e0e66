/*
 * Pairs a button's label text with its click handler.
 */
package app.rewards.ui2

data class RewardsScanFloatingActionButtonState(
    val text: String,
    val onClick: () -> Unit,
)
