/*
 * Hosts the dispatch details screen in Compose. It gives DispatchDetailsScreen a fragment-scoped
 * DeliveryFeeDisclaimerViewModel, the injected ThemeState and a back action that goes through the
 * activity's back dispatcher.
 */
package com.selnonex.dairyqueen.features.dispatch.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cart4.DeliveryFeeDisclaimerViewModel
import app.cart4.DispatchDetailsScreen
import theme.ThemeState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DispatchDetailsFragment : Hilt_DispatchDetailsFragment() {

    @Inject
    lateinit var themeState: ThemeState

    private val viewModel: DeliveryFeeDisclaimerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposal is tied to the fragment's view lifecycle rather than to window attachment. The
        // composition survives a detach and reattach and is released only when the view is
        // destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            DispatchDetailsScreen(
                viewModel = viewModel,
                themeState = themeState,
                onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            )
        }
    }
}
