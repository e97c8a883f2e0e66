/*
 * Bundles the state the dashboard screen needs into one value; the user component and the bottom
 * sheet both use DashboardUserComponentState, and the delete dialog state may be null.
 */
package app.dashboard

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import app.favorite.orders.FavoriteOrderDeleteDialogState
import app.ui.ToolbarState

internal data class DashboardScreenState(
    val toolbarState: ToolbarState,
    val farAwayBannerState: FarAwayBannerState,
    val dashboardUserComponentState: DashboardUserComponentState,
    val dashboardPromosState: DashboardPromosState,
    val orderStatusBarState: DashboardOrderStatusBarState,
    val bottomSheetContentState: DashboardUserComponentState,
    val scaffoldState: ScaffoldState,
    val snackbarHostState: SnackbarHostState,
    val deleteDialogState: FavoriteOrderDeleteDialogState?,
)
