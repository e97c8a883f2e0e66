/*
 * Entry composable for the fragment. Inside the selected theme it collects the view-model's view
 * state flow and observes the category LiveData. It builds navigation callbacks bound to the
 * fragment and passes all three to MenuProductsListScreen. Tapping a product opens product detail
 * with no view origin.
 */
package app.menu3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.features.menu.products.MenuProductsFragment
import theme.DqTheme

@Composable
fun MenuProductsFragment.MenuProductsScreen() {
    DqTheme(getSelectedTheme.theme) {
        val fragment = this@MenuProductsScreen
        val vmState by fragment.viewModel.viewState.collectAsState()
        // Null until the LiveData has a value, which the list screen treats as no products.
        val category by fragment.viewModel.category.observeAsState()
        // Remembered per fragment so the callbacks keep their identity across recompositions,
        // which keeps the actions object and each row's remembered click lambda stable.
        val onClickMenuItem = remember(fragment) {
            { product: MenuProduct ->
                fragment.findNavController().navigate(ActionMenuProductsFragmentToProductDetail(product, null))
            }
        }
        val onClickNutritionalInfo = remember(fragment) { { fragment.openNutritionalInfo() } }
        val onBack = remember(fragment) { { fragment.navigateUp() } }
        MenuProductsListScreen(
            MenuProductsListScreenActions(onClickMenuItem, onClickNutritionalInfo, onBack),
            vmState,
            category,
        )
    }
}
