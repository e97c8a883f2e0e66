package com.selnonex.dairyqueen.features.menu.products

import androidx.compose.runtime.Composable
import app.menu3.MenuProductsViewModel
import app.menu3.MenuProductsScreen as MenuProductsListHost

/**
 * The category's product list, drawn from the fragment's view model.
 */
@Composable
internal fun MenuProductsFragment.MenuProductsScreen(@Suppress("UNUSED_PARAMETER") viewModel: MenuProductsViewModel) {
    MenuProductsListHost()
}
