/*
 * Gathers the smaller set of callbacks the dashboard bottom sheet uses for tabs, location search,
 * menu category, receipt, tracking, reorder, sign-in and favorites, with untyped Any? payloads.
 */
package app.dashboard

data class DashboardBottomSheetActions(
    val onTabSelected: (Any?, Any?) -> Unit,
    val onLocationSearch: () -> Unit,
    val onMenuCategorySelected: (Any?) -> Unit,
    val onClickViewReceipt: (Any?) -> Unit,
    val onTrackOrderSelected: (Any?) -> Unit,
    val onReorderSelected: (Any?) -> Unit,
    val onSignInClicked: () -> Unit,
    val onViewFavoriteClicked: (Any?) -> Unit,
    val onAddFavoriteToOrderClicked: (Any?) -> Unit,
    val onDeleteFavoriteClicked: (Any?) -> Unit,
)
