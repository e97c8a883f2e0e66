/*
 * Groups every callback the dashboard screen can fire (navigation, pickup or dispatch choice,
 * promos, favorite orders, event handling) so that one object is passed down instead of many
 * lambdas. Every argument is typed Any?, so callers must know what each payload is.
 */
package app.dashboard

/**
 * As a data class, equality compares each lambda reference, so freshly built lambdas make an
 * unequal instance.
 */
data class DashboardActions(
    val navigateToRewardsScan: () -> Unit,
    val navigateToRewards: () -> Unit,
    val navigateToSignIn: () -> Unit,
    val navigateToFindLocation: () -> Unit,
    val navigateToOrderConfirmation: (Any?) -> Unit,
    val navigateToMenuCategories: (Any?) -> Unit,
    val navigateToReceipt: (Any?) -> Unit,
    val onReorderSelected: (Any?) -> Unit,
    val onBottomSheetTabSelected: (Any?, Any?) -> Unit,
    val dismissFarAwayBanner: () -> Unit,
    val onDispatchSelected: () -> Unit,
    val onPickupSelected: () -> Unit,
    val onPromoViewed: (Any?) -> Unit,
    val onPrimaryPromoClick: (Any?) -> Unit,
    val onSecondaryPromoClick: (Any?, Any?, Any?) -> Unit,
    val onViewFavoriteClicked: (Any?) -> Unit,
    val onAddFavoriteToOrderClicked: (Any?) -> Unit,
    val onDeleteFavoriteClicked: (Any?) -> Unit,
    val onConfirmDeleteFavoriteClicked: (Any?) -> Unit,
    val onDismissDeleteDialog: () -> Unit,
    val handleFavoriteOrdersEvent: (Any?) -> Unit,
    val onEventHandled: (Any?) -> Unit,
    val onOpenMenuClick: () -> Unit
)
