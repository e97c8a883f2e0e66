package app.compose.ui

import app.compose3.AppBarAction

/**
 * UI model representing the state of the filter action within the search results screen.
 *
 * @property appBarAction The [AppBarAction] to show for the filter action.
 * @property showFilterBadge Whether to show the filter badge i.e. when filters have been applied.
 */
data class SearchResultsFilterAction(
    val appBarAction: AppBarAction,
    val showFilterBadge: Boolean
)
