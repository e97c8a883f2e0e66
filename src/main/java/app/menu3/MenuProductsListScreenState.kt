/*
 * Holds what the menu product list screen draws: category title, app bar action, product tiles,
 * nutrition info, background and stripe colours.
 */
package app.menu3

import androidx.compose.ui.graphics.Color
import app.compose3.AppBarAction
import nutrition.ui.NutritionInfoState

data class MenuProductsListScreenState(
    val categoryTitle: String,
    val navAction: AppBarAction,
    val products: List<ProductTileModel>,
    val nutritionInfoState: NutritionInfoState,
    val backgroundColor: Color,
    val stripeColor: Color
)
