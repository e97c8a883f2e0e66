package app.menu3

import androidx.compose.runtime.Composable
import app.compose3.AppBarComponents

/** The category product list's app bar: the back (or close) action, then the category's title. */
@Composable
fun MenuProductsTopBar(state: MenuProductsListScreenState) {
    AppBarComponents.titleBar(
        title = state.categoryTitle,
        navIcon = { AppBarComponents.appBarAction(state.navAction) },
    )
}
