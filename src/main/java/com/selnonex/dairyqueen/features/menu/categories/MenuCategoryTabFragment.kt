/*
 * Shows the menu's subcategories as a Compose screen and turns actions taken on it into navigation
 * through the fragment's nav controller. The theme is read through getSelectedTheme, and the view
 * model comes from viewModels(). Each navigation method builds one action or bundle and leaves the
 * back stack to the nav controller.
 */
package com.selnonex.dairyqueen.features.menu.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import basefragment.InjectedFragment
import composition.LifecycleDisposingStrategy
import app.menu.categories.MenuSubcategoriesViewModel
import theme.ThemeState
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.di2.ActionGlobalFindLocationNavigation
import app.menu.categories.ActionMenuCategoriesFragmentToProductDetail
import app.menu.categories.MenuSubcategoryDisplayModel
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.production.R

class MenuCategoryTabFragment : InjectedFragment(6) {

    /**
     * Reading it, directly or through getSelectedTheme, before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeState: ThemeState

    /** The injected theme, under the name the menu's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState

    internal val viewModel: MenuSubcategoriesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The strategy is given the view's lifecycle owner, not the fragment's, which outlives
            // the view.
            setViewCompositionStrategy(LifecycleDisposingStrategy(viewLifecycleOwner))
            setContent {
                MenuSubcategoriesScreen(viewModel)
            }
        }
    }

    /**
     * A digital exclusive eyebrow opens its product.
     */
    fun navigateToProductDetailPage(product: MenuProduct) {
        // The origin passed is always EYEBROW, whichever product is opened.
        findNavController().navigate(ActionMenuCategoriesFragmentToProductDetail(product, ProductViewOrigin.EYEBROW))
    }

    /**
     * A subcategory opens its product list; the keys are the ones the list's view model reads.
     */
    internal fun onSubcategorySelected(category: MenuSubcategoryDisplayModel) {
        // Passes the category's id, name and both colors as a plain bundle; renaming a key here
        // without changing the reader leaves the product list without that value.
        findNavController().navigate(
            R.id.action_menuCategoriesFragment_to_menuProductsFragment,
            bundleOf(
                "CATEGORY_ID" to category.id,
                "CATEGORY_NAME" to category.name,
                "BACKGROUND_COLOR" to category.backgroundColor,
                "PDP_BACKGROUND_COLOR" to category.pdpBackgroundColor,
            ),
        )
    }

    /** The location toolbar of a pickup cart: choose another restaurant. */
    fun onPickupSelected() {
        // Same action and Default search type as onDispatchSelected; only the boolean differs,
        // true here and false there.
        findNavController().navigate(ActionGlobalFindLocationNavigation(FindLocationMapSearchType.Default, true))
    }

    /** The location toolbar of a delivery cart: choose another address. */
    fun onDispatchSelected() {
        findNavController().navigate(ActionGlobalFindLocationNavigation(FindLocationMapSearchType.Default, false))
    }

    fun onBack() {
        findNavController().navigateUp()
    }
}
