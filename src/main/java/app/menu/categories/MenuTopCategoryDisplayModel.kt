/*
 * Display data for one top category: its name, two Compose colors and an immutable list of
 * subcategory display models.
 */
package app.menu.categories

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

internal data class MenuTopCategoryDisplayModel(
    val backgroundColor: Color,
    val pdpBackgroundColor: Color,
    val name: String,
    val subcategories: ImmutableList<MenuSubcategoryDisplayModel>,
)
