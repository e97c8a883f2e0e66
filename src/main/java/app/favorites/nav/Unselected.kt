/*
 * Favorite-location state before a choice: a tappable row with heading, text, start and end
 * drawable ids, border color and an error text that defaults to null.
 */
package app.favorites.nav

import androidx.compose.ui.graphics.Color

import app.selectlocation.FavoriteLocationState

data class Unselected(
    val heading: String,
    // drawable resource id
    val startIconRes: Int = 2131231065,
    val text: String,
    // drawable resource id
    val endIconRes: Int = 2131230967,
    val onClick: () -> Unit,
    val borderColor: Color,
    val errorText: String? = null,
) : FavoriteLocationState()
