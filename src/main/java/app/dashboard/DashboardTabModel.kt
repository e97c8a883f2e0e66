/*
 * Holds one dashboard tab: its label, click handler, selection flag and page state.
 */
package app.dashboard

data class DashboardTabModel(
    val title: String,
    val onClick: () -> Unit,
    val isSelected: Boolean,
    val state: CartResultSuccess,
)
