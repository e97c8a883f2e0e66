package com.selnonex.dairyqueen.features.deals.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.ui.deals.NavControllerFinder
import app.ui2.NavigationHelper
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import dagger.hilt.android.AndroidEntryPoint
import deals.DealsToDetailAction
import deals.DealsViewModel
import javax.inject.Inject
import signin.SignInFragment
import theme.ThemeState

@AndroidEntryPoint
class DealsFragment : Hilt_DealsFragment() {

    @Inject
    lateinit var dealsTracker: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = dealsTracker

    internal val viewModel: DealsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Until uiState first emits, the view has no content and draws nothing.
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(g3_2.a)
        // The content is set again each time the UI state changes.
        viewModel.combinedState.asLiveData().observe(viewLifecycleOwner) { state ->
            view.setContent {
                // The fragment itself is passed into the composable tree. Observation is tied to
                // viewLifecycleOwner, so updates stop once the view is destroyed.
                DealsContentContainer(state, this@DealsFragment)
            }
        }
        // The deals are read (or the guest content shown) each time the view is made.
        viewModel.refreshDeals()
        return view
    }

    /** A deal card's tap: the deal's detail. */
    fun viewDeal(deal: Redeemable) {
        NavigationHelper.navigate(NavControllerFinder.find(this), DealsToDetailAction(deal))
    }

    /** The applied deal's timer card: the redeemed deal's barcode. */
    fun viewActiveRedeemedDealBarcode() {
        NavigationHelper.navigateToAction(NavControllerFinder.find(this), R.id.action_global_to_dealsRedeemedBarcodeFragment)
    }

    /** The guest card: the sign-in sheet. */
    fun onSignInSignUp() {
        SignInFragment().show(childFragmentManager, "SignInNavigationBottomSheetFragment")
    }
}
