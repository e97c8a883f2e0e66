package app.compose.ui

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import app.compose3.AppBarComponents

/**
 * The search results screen's app bar: its title, the navigation action (close) and, where the search offers it,
 * the filter action, badged while filters are applied.
 */
@Composable
internal fun SearchResultsTopBar(value: RestaurantSearchResultsContentState) {
    val filter = value.filterAction
    AppBarComponents.titleBar(
        title = value.title,
        action = value.navigationAction,
        actions = filter?.let {
            {
                BadgedBox(badge = { if (it.showFilterBadge) Badge() }) {
                    AppBarComponents.appBarAction(it.appBarAction)
                }
            }
        },
    )
}
