/*
 * Display data for one subcategory: shadowColor is a Compose Color, but both background colors
 * stay nullable strings.
 */
package app.menu.categories

import androidx.compose.ui.graphics.Color

internal data class MenuSubcategoryDisplayModel(
    val id: String,
    val name: String,
    val image: String?,
    val shadowColor: Color,
    val onClickLabel: String,
    val backgroundColor: String?,
    val pdpBackgroundColor: String?,
)
