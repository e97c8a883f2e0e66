/*
 * Groups the app bar's title, navigation action and clear-button state for rendering.
 */
package app.productoptions

import app.compose3.AppBarAction

data class AppBarState(
    val appBarTitle: String,
    val navigationAction: AppBarAction,
    val clearButtonState: ClearButtonState,
)
