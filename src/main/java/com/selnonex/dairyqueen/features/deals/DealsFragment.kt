/*
 * Shows the deals list in a RecyclerView driven by DealsController and ties it to three view
 * models. A fragment-scoped one supplies deals, loading, loyalty state and the cart; two
 * activity-scoped ones supply applied-deal events and the countdown text. On view creation it
 * starts a deal fetch and then observes each LiveData, pushing data into the controller or
 * toggling views. Tapping a deal navigates to the detail screen with the deal in the arguments.
 */
package com.selnonex.dairyqueen.features.deals

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.app.z0_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.braze.models.outgoing.BrazeProperties
import com.selnonex.dairyqueen.features.deals.DealsStateViewModel.DealsStateEvent
import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemedCodeViewModel
import com.selnonex.dairyqueen.production.R
import databinding.FragmentDealsBinding
import fragments.BaseFragment
import kotlinx.coroutines.launch
import rewards.Reward

class DealsFragment : BaseFragment(R.layout.fragment_deals) {
    val dealsViewModel by viewModels<DealsViewModel>()
    /**
     * Activity scope means these instances are shared with other fragments in the same activity,
     * so events posted elsewhere reach this screen.
     */
    val dealsStateViewModel by activityViewModels<DealsStateViewModel>()
    val dealsRedeemedCodeViewModel by activityViewModels<DealsRedeemedCodeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(FragmentDealsBinding.bind(view)) {
            val controller = DealsController(
                listener = object : DealsController.DealClickListener {
                    override fun onDealClicked(deal: Reward) {
                        z0_2.Z(
                            navController(),
                            R.id.action_bottomNavigationFragment_to_dealsDetailFragment,
                            bundleOf("detailDeal" to deal)
                        )
                    }
                }
            )

            dealsRecycler.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
            dealsRecycler.setController(controller)

            val model = dealsViewModel
            // The loading flag is set before the fetch starts, so the loading view shows as soon
            // as the observer below attaches.
            model.isLoading.value = true
            // The fetch runs in the view model's scope, so it is not cancelled when only this view
            // is destroyed.
            model.viewModelScope.launch { model.fetchDeals() }
            dealInProgressBanner.setOnClickListener { dealsViewModel.goToBrowseDeals() }

            // Observers use the view lifecycle, so they stop when the view is destroyed and are
            // registered again on the next onViewCreated.
            dealsViewModel.deals.observe(viewLifecycleOwner) { deals ->
                controller.deals = deals
            }
            dealsViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                loading.isVisible = isLoading
            }
            // Only the Registered state shows the in-progress banner; every other state hides it.
            dealsViewModel.loyaltyState.observe(viewLifecycleOwner) { loyaltyState ->
                when (loyaltyState) {
                    is ILoyaltyState.Inactive -> dealInProgressBanner.isVisible = false
                    is ILoyaltyState.Active -> dealInProgressBanner.isVisible = false
                    is ILoyaltyState.Registered -> dealInProgressBanner.isVisible = true
                    is ILoyaltyState.Unregistered -> dealInProgressBanner.isVisible = false
                }
            }
            // The cart's applied reward, or null, is passed on so the controller can flag the
            // matching deal as applied.
            dealsViewModel.cart.observe(viewLifecycleOwner) { cart ->
                controller.appliedReward = cart?.appliedReward
            }
            dealsStateViewModel.events.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is DealsStateEvent.DealApplied -> {
                        navController().navigate(
                            DealsFragmentDirections.actionGlobalDealAppliedDialog(
                                dealApplied = event.deal,
                                shouldDisplayGoToCart = false
                            )
                        )
                    }
                }
            }
            dealsRedeemedCodeViewModel.countdownText.observe(viewLifecycleOwner) {
                dealInProgressBanner.tvTimer.text = it
            }

            doOnScreenViewed {
                dealsViewModel.brazeManager.logCustomEvent("Deals View All", BrazeProperties())
            }
        }
    }
}
