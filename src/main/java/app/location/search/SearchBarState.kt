/*
 * Colors, text and tap action for the read-only bar that SearchBar draws.
 */
package app.location.search

import androidx.compose.ui.graphics.Color

data class SearchBarState(
    val searchBarOutlineColor: Color,
    val searchBarText: String,
    val searchBarTextColor: Color,
    val showClearSearchBar: Boolean,
    val onClickSearchBar: () -> Unit,
)
