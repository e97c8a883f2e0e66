/*
 * Footer state pairing the select-favorite button label with its click callback.
 */
package app.ui.search

data class EditFavoriteLocationFooterState(
    val selectFavoriteLabel: String,
    val selectFavorite: () -> Unit
)
