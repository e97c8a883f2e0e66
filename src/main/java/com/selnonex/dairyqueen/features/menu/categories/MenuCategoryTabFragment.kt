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

class MenuCategoryTabFragment : InjectedFragment(6) {

    lateinit var themeState: ThemeState

    val viewModel: MenuSubcategoriesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view's lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed.
            setViewCompositionStrategy(LifecycleDisposingStrategy(viewLifecycleOwner))
            setContent {
                MenuSubcategoriesScreen(viewModel)
            }
        }
    }
}
