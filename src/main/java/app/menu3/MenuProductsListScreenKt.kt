/*
 * Builds the products list screen state from the view-model state, the chosen category and the
 * action callbacks, then renders it in a scaffold with a top bar. MenuProductsListScreen fills in
 * defaults. It uses an empty title, a close icon unless a back button is asked for, no products
 * when the category or its list is null, and the default menu colors when none are set.
 */
package app.menu3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.menu2.MenuCategory
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.production.R
import components.DqScaffold
import components.rememberNutritionInfoState
import theme.DqColors
import toolbar.ToolbarAction

private val sampleProduct: MenuProduct = MenuProduct(
	"1",
	"13",
	"Product 1",
	"Description 1",
	100,
	CurrencyAmount(1.99f, DqAppCountry.US), "https://via.placeholder.com/150",
	1,
	10,
	emptyList(),
	"#FFFFFF",
	"#FFFFFF",
	emptyList(),
	emptyList(),
	"#000000",
	1,
	false,
)

@Composable
fun MenuProductsListScreen(
	actions: MenuProductsListScreenActions,
	vmState: MenuProductsViewState,
	category: MenuCategory?,
) {
	val categoryTitle = vmState.title ?: ""
	// Compared with true, so a null showBackButton falls back to the close icon. Both icons call
	// the same onBack.
	val navAction = if (vmState.showBackButton == true) {
		ToolbarAction(
			painterResource(R.drawable.ic_back),
			stringResource(R.string.toolbar_back),
			actions.onBack,
			true,
		)
	} else {
		ToolbarAction(
			painterResource(R.drawable.ic_close),
			stringResource(R.string.toolbar_close),
			actions.onBack,
			true,
		)
	}
	val products = category?.products?.map { product ->
		val onClick = remember(actions, product) { { actions.onClickMenuItem(product) } }
		MenuProductContent(product, onClick)
	} ?: emptyList()
	val state = MenuProductsListScreenState(
		categoryTitle = categoryTitle,
		navAction = navAction,
		products = products,
		nutritionInfoState = rememberNutritionInfoState(actions.onClickNutritionalInfo),
		backgroundColor = vmState.backgroundColor?.let { Color(it) } ?: DqColors.menuBackground,
		stripeColor = vmState.stripeColor?.let { Color(it) } ?: DqColors.menuStripe,
	)
	MenuProductsListContent(state)
}

@Composable
fun MenuProductsListContent(state: MenuProductsListScreenState) {
	DqScaffold(
		topBar = { MenuProductsTopBar(state) },
	) { paddingValues ->
		MenuProductsScaffoldContent(paddingValues, state)
	}
}
