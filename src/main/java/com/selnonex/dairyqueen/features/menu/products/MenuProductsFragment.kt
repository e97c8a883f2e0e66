package com.selnonex.dairyqueen.features.menu.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import basefragment.InjectedFragment
import app.raldano.RaldaNoSheet
import app.menu3.MenuProductsViewModel
import theme.ThemeState

class MenuProductsFragment : InjectedFragment(9) {

    lateinit var themeState: ThemeState

    /** The injected theme, under the name the screen reads. */
    val getSelectedTheme: ThemeState
        get() = themeState

    internal val viewModel: MenuProductsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MenuProductsScreen(viewModel)
            }
        }
    }

    /**
     * The check runs every time the view is created; the sheet is shown again only when one is not
     * already present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.raldaNoUseCase.shouldShowRaldaNoBottomSheet() &&
            childFragmentManager.findFragmentByTag("RaldaNoBottomSheet") == null
        ) {
            // The tag identifies the sheet inside the child fragment manager.
            RaldaNoSheet().show(childFragmentManager, "RaldaNoBottomSheet")
        }
    }
}
