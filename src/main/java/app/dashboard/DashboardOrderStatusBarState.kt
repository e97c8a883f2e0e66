/*
 * Holds the order status bar's visibility, pill state, ready-time texts and click callback.
 */
package app.dashboard

data class DashboardOrderStatusBarState(
    val showStatusBar: Boolean,
    val pillState: PillState,
    val orderReadyTimeSubtitle: String,
    val orderReadyTime: String,
    val onClick: () -> Unit
)
