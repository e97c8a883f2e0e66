package com.selnonex.dairyqueen.features.menu.categories

import androidx.compose.runtime.Composable
import app.menu.categories.MenuCategoriesContent
import app.menu.categories.MenuSubcategoriesViewModel

/**
 * The menu tab's content: top categories, their subcategories and the location toolbar, drawn from
 * the fragment's view model.
 */
@Composable
internal fun MenuCategoryTabFragment.MenuSubcategoriesScreen(@Suppress("UNUSED_PARAMETER") viewModel: MenuSubcategoriesViewModel) {
    MenuCategoriesContent(this)
}
