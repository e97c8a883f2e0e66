/*
 * Lays out the scaffold body as a full-size column inset by the scaffold padding and drawn with
 * stripes in the state's two colors. The column holds a lazy list of product cards followed by a
 * single nutrition info button, padded and spaced with the medium spacing.
 */
package app.menu3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.NutritionInfoButton
import components.stripedBackground
import spacing.spacingArrangement
import spacing.spacingPadding
import theme.Spacing

@Composable
fun MenuProductsScaffoldContent(paddingValues: PaddingValues, state: MenuProductsListScreenState) {
	Column(
		modifier = Modifier
			.padding(paddingValues)
			.fillMaxSize()
			.stripedBackground(state.backgroundColor, state.stripeColor),
	) {
		LazyColumn(
			modifier = Modifier.spacingPadding(Spacing.Medium),
			verticalArrangement = spacingArrangement(Spacing.Medium),
		) {
			// Product list followed by the nutritional info entry.
			items(state.products) { item ->
				MenuProductItem(item.product, item.onClick, Modifier)
			}
			item {
				NutritionInfoButton(state.nutritionInfoState)
			}
		}
	}
}
