package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.deals.NutritionFooter
import app.ui.deals.buildNutritionFooter
import nutrition.ui.NutritionInfoState

/* The nutrition footer of the menu lists (app.ui.deals) under the names the category product list uses. */

/** The footer's state: the calories caption and the "view nutrition information" button calling [onClickNutritionalInfo]. */
@Composable
fun rememberNutritionInfoState(onClickNutritionalInfo: () -> Unit): NutritionInfoState =
    buildNutritionFooter(onClickNutritionalInfo)

/** The footer drawn from [state]. */
@Composable
fun NutritionInfoButton(state: NutritionInfoState, modifier: Modifier = Modifier) =
    NutritionFooter(state, modifier)
