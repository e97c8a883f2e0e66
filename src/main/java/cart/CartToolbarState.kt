/*
 * Pairs the cart toolbar's app-bar action with the current screen scroll state.
 */
package cart

import app.compose3.AppBarAction

data class CartToolbarState(
    val action: AppBarAction,
    val scrollState: ScreenState,
)
