/*
 * Shows the redeemed deal's code by hosting RedeemedCodeComposable in a ComposeView. The
 * composable gets the redeem view model, which is scoped to the activity.
 */
package com.selnonex.dairyqueen.features.deals.redeemed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import deal.redeem.RedeemDealViewModel
import theme.ThemeState

@AndroidEntryPoint
class DealsRedeemedCodeFragment : Hilt_DealsRedeemedCodeFragment() {

    @Inject
    lateinit var dealsTracker: ThemeState

    /**
     * Activity scope keeps this view model alive beyond this fragment, so the code screen reads
     * the same redeem state as the other deal screens that share it.
     */
    internal val viewModel: RedeemDealViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(g3_2.a)
        view.setContent {
            RedeemedCodeComposable(viewModel)
        }
        return view
    }
}
