/*
 * Shows the itemized receipt for one order, which arrives in the fragment arguments, as a Compose
 * screen inside the app theme. onCreate reads the order before onCreateView builds the
 * composition. The screen gets that order, both view models and the analytics tracker. Once the
 * view exists, the fragment logs a screen view and watches the reorder view model, which can pop
 * back, offer to replace the bag, or open the cart.
 */
package com.selnonex.dairyqueen.features.receipt

import app.analytics3.AnalyticsTracker
import app.analytics3.OrderFormatting.orderTypeLabel
import app.analytics3.OrderFormatting.selectTimestamp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import appstate.ProvidedAppState
import com.selnonex.dairyqueen.R
import com.selnonex.dairyqueen.common.domain.order.Order
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import orderagain.Event.NavigateToOrderSummary
import app.cart2.OrderAgainViewModel
import receiptscreen.ReceiptScreen
import app.receipt2.ReceiptViewModel
import theme.DQTheme

@AndroidEntryPoint
class ReceiptFragment : Hilt_ReceiptFragment() {

    private val receiptViewModel: ReceiptViewModel by viewModels()

    private val orderConfirmationViewModel: OrderAgainViewModel by viewModels()

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    @Inject
    lateinit var appSettings: ProvidedAppState

    private lateinit var order: Order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "order" argument is required: a missing bundle or key throws NullPointerException at
        // the !!, so every navigation to this screen must supply a parcelable Order, and it must
        // be set before onCreateView reads the lateinit field.
        order = arguments?.getParcelable<Order>("order")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree's lifecycle ties the composition to the fragment's view
            // rather than the fragment, so it is rebuilt when the view is recreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DQTheme(appSettings = appSettings) {
                    ReceiptScreen(
                        order = order,
                        viewModel = receiptViewModel,
                        orderAgainViewModel = orderConfirmationViewModel,
                        navController = findNavController(),
                        firebaseAnalytics = firebaseAnalytics
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The store and pickup values come from the tracker's current cart through safe calls, so
        // each is null when there is no cart; because this runs in onViewCreated, it logs again
        // every time the view is recreated.
        firebaseAnalytics.logEvent(
            "screen_view",
            "screen_name" to "Itemized Receipt",
            "content_group" to "Order Confirmation",
            "login_status" to firebaseAnalytics.loginStatus,
            "store_location" to firebaseAnalytics.currentCart?.restaurant?.address3,
            "store_number" to firebaseAnalytics.currentCart?.restaurant?.storeNo,
            "reward_points" to firebaseAnalytics.rewardPoints,
            "pickup_details" to orderTypeLabel(firebaseAnalytics.currentCart?.cart?.deliveryMode),
            "pickup_time" to selectTimestamp(firebaseAnalytics.currentCart)
        )


        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so a
        // recreated view does not stack a second observer.
        orderConfirmationViewModel.events.observe(viewLifecycleOwner) {
            if (it is NavigateToOrderSummary) {
                // The true argument makes the pop inclusive, so openedFromScreen is removed along
                // with everything above it.
                findNavController().popBackStack(R.id.openedFromScreen, true)
            }
            // A bag with items asks first whether to replace it (the compiled receipt's kind 15, CartAlreadyInProgress).
            if (it is app.cart2.CartAlreadyInProgress) ReplaceBagSheetListener(orderConfirmationViewModel, it).show(this, appSettings)
        }

        // A reorder that went through opens the cart, as from the recent orders (the compiled receipt's kind 15).
        orderConfirmationViewModel.orderAgainEvent.observe(viewLifecycleOwner) {
            // The cart destination receives REORDER_SUCCESSFUL set to true in its arguments.
            findNavController().navigate(R.id.action_global_cartFragment, Bundle().apply { putBoolean("REORDER_SUCCESSFUL", true) })
        }
    }
}
