/*
 * Lists recent orders in a Compose screen and sends each reorder event to a destination. While the
 * view exists, a screen-tracking lifecycle callback is registered with the parent fragment
 * manager. onDestroyView unregisters it, so the two calls must stay paired. The order view model's
 * events lead to the cart, to the store locator, or to a handler for all other events. The
 * FROM_MY_DQ argument goes to the screen and also decides whether each resume logs a tracking
 * call.
 */
package com.selnonex.dairyqueen.features.recentorders

import analytics.ScreenTrackingCallbacks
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
import app.config3.RemoteConfigRepository
import dagger.hilt.android.AndroidEntryPoint
import holders.ValueHolder
import javax.inject.Inject
import orderagain.Event
import app.cart2.OrderAgainViewModel
import recentordersscreen.RecentOrdersScreen
import app.recentorders.RecentOrderActionHandler
import app.recentorders.RecentOrdersViewModel
import theme.DQTheme
import app.analytics.RecentOrdersTracker

@AndroidEntryPoint
class RecentOrdersFragment : Hilt_RecentOrdersFragment() {

    private val recentOrdersViewModel: RecentOrdersViewModel by viewModels()

    val orderViewModel: OrderAgainViewModel by viewModels()

    /**
     * Its value is cast to ScreenTrackingCallbacks on both register and unregister, and either
     * cast throws ClassCastException if the value is another type.
     */
    private val fragmentListener = ValueHolder(8)

    @Inject
    lateinit var logScreenViewEvent: RecentOrdersTracker

    // Injected but not read by this fragment.
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var appSettings: ProvidedAppState

    /** The injected theme, under the name the screen's handlers read. */
    val getSelectedTheme: ProvidedAppState
        get() = appSettings

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With false as the second argument, the callbacks cover only fragments managed directly
        // by the parent manager, not their children.
        parentFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentListener.value as ScreenTrackingCallbacks,
            false
        )


        // A missing bundle or key falls back to false.
        val fromMyDq = arguments?.getBoolean("FROM_MY_DQ", false) ?: false

        orderViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is Event.AddToCartSuccess -> {
                    findNavController().navigate(R.id.cartActivity)
                }

                is Event.NavigateToLocation -> {
                    findNavController().navigate(R.id.nav_store_locator)
                }

                else -> RecentOrderActionHandler(this, 0).invoke(it)
            }

        }


        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DQTheme(appSettings = appSettings) {
                    RecentOrdersScreen(
                        viewModel = recentOrdersViewModel,
                        orderViewModel = orderViewModel,
                        navController = findNavController(),
                        fromMyDq = fromMyDq
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // This undoes the registration in onCreateView. Without it, the parent manager would keep
        // the callback after the view is gone, and the next onCreateView would add another.
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(
            fragmentListener.value as ScreenTrackingCallbacks
        )
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Logging happens only when the screen was opened with FROM_MY_DQ set to true, and since
        // this runs on every resume, coming back to the screen logs again.
        if (arguments?.getBoolean("FROM_MY_DQ", false) == true) {
            logScreenViewEvent.trackRecentOrders(true)
        }
    }
}
