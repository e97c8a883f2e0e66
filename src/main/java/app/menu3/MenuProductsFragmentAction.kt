/*
 * Navigation helpers for MenuProductsFragment. One opens the view model's nutritional info URL
 * through the hosting activity; the other pops the navigation back stack.
 */
package app.menu3

import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.features.menu.products.MenuProductsFragment
import components.openUrl

fun MenuProductsFragment.openNutritionalInfo() {
    val url = viewModel.urlProvider.nutritionalInfoUrl()
    openUrl(requireActivity(), url)
}

fun MenuProductsFragment.navigateUp() {
    findNavController().navigateUp()
}
