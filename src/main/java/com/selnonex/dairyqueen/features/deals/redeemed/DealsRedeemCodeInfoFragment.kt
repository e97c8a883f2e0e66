/*
 * Shows the info screen for a deal redeemed in the restaurant. It closes the whole activity once
 * the redeem runs out. The deal comes from the REDEEMED_DEAL argument, the timer is read from the
 * activity-scoped RedeemDealViewModel, and both are handed to RedeemCodeInfoComposable.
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
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import deal.redeem.DealExpired
import deal.redeem.RedeemDealViewModel
import theme.ThemeState

@AndroidEntryPoint
class DealsRedeemCodeInfoFragment : Hilt_DealsRedeemCodeInfoFragment() {

    @Inject
    lateinit var dealsTracker: ThemeState

    /**
     * Scoped to the activity, so this is the same instance whose location DealsDetailFragment sets
     * before navigating here.
     */
    internal val viewModel: RedeemDealViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The deal is required: a missing bundle or argument throws at the !!.
        val redeemable = arguments?.getParcelable<Redeemable>("REDEEMED_DEAL")!!
        // The activity finishes only when the timer reads 00:00 and the countdown is DealExpired.
        // A 00:00 with any other countdown state leaves the screen open.
        viewModel.timerFlow.observe(viewLifecycleOwner) { time ->
            if (time == "00:00" && viewModel.appliedDealCountdownRepository.countdown.value is DealExpired) {
                activity?.finish()
            }
        }
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(g3_2.a)
        view.setContent {
            RedeemCodeInfoComposable(viewModel, redeemable)
        }
        return view
    }
}
