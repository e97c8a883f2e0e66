/*
 * Holds what the categories screen draws and the callbacks it raises. selectedIndex indexes
 * topCategories, which is the list of shown tabs.
 */
package app.menu.categories

import kotlinx.collections.immutable.ImmutableList

internal data class MenuCategoriesScreenState(
    val loading: Boolean,
    val topCategories: ImmutableList<MenuTopCategoryDisplayModel>,
    val selectedIndex: Int,
    val digitalExclusiveEyebrow: EyebrowState?,
    val onTopCategorySelected: (Int) -> Unit,
    val onSubcategorySelected: (MenuCategoryDisplayModel) -> Unit,
)
