package com.selnonex.dairyqueen.features.deals.detail

import app.navigation.HiltBaseFragment
import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di2.ActivityViewStates as CartStore
import dagger.hilt.android.AndroidEntryPoint
import app.deals.detail.DealDetailViewModel
import app.deals.detail.dealsDetailContent
import app.deals.detail.cartCreatedResultListener
import javax.inject.Inject
import permissions.PermissionCallbacks
import deal.redeem.RedeemDealViewModel
import registry.FragmentResultRegistrar
import results.FragmentResults
import theme.ThemeState
import app.ui2.DashboardComponents as PermissionResultDispatcher
import androidx.core.os.bundleOf
import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet
import app.deals.detail.CartEvent
import app.deals.detail.DealAlreadyApplied
import app.deals.detail.DealAppliedNoCart
import app.deals.detail.LocationSet
import app.deals.detail.ShowDealEvent
import app.deals.detail.ErrorEvent
import app.deals.detail.PendingEvent
import app.state.BooleanState
import permissions.PermissionRequest
import app.di2.ActionGlobalFindLocationNavigation
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.production.R

@AndroidEntryPoint
class DealsDetailFragment : HiltBaseFragment(5), PermissionCallbacks {

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    @Inject
    lateinit var dealsTracker: ThemeState

    internal val viewModel: DealDetailViewModel by viewModels()

    /**
     * Activity-scoped, so redeeming acts on the same instance the redeemed-code fragments use in
     * this activity.
     */
    private val redeemViewModel: RedeemDealViewModel by activityViewModels()

    private val cartViewModel: CartStore by activityViewModels()

    private val fragmentResultRegistrar = FragmentResultRegistrar(8)

    /** The redeem waits on the location the fan denied: DealDetailEventHandler's pending dialog, drawn with the screen. */
    val pendingDialog = BooleanState(false)

    /** The injected theme, under the name the screen's content reads. */
    val getTheme: ThemeState
        get() = dealsTracker

    /** The detail's close button: back to the previous screen, as the reward detail's close pops the back stack. */
    fun onBackPressed() {
        findNavController().popBackStack()
    }

    /**
     * Grant and denial both log the location state and notify the view model, so the screen
     * continues either way.
     */
    override fun onPermissionsGranted(perms: List<String>) {
        firebaseAnalytics.logLocationEnabled(true)
        viewModel.onPermissionsResult()
    }

    override fun onPermissionsDenied(perms: List<String>) {
        firebaseAnalytics.logLocationEnabled(false)
        viewModel.onPermissionsResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate against the parent manager, before any view exists.
        fragmentResultRegistrar.attach(parentFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(g3_2.a)
        view.setContent {
            dealsDetailContent(this@DealsDetailFragment)()
        }
        return view
    }

    /**
     * Super runs first, then the result goes to the dispatcher with this fragment as the callbacks
     * receiver.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionResultDispatcher.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A CART_CREATED_KEY result from this fragment triggers redeeming the deal. The listener
        // is bound to the fragment.
        FragmentResults.listen(this, "CART_CREATED_KEY") { key, bundle ->
            cartCreatedResultListener(this)(key, bundle)
        }
        // onViewCreated runs each time the view is recreated, so addToCart is called again on
        // every recreation.
        viewModel.addToCart()
    }

    /**
     * One queued event of the screen (its errors show as snackbars on the screen itself): a deal put on the order
     * offers the menu, and without a cart the fan picks a restaurant first (the cart it creates comes back under
     * CART_CREATED_KEY). Every event then goes back to the view model, which drops it from the queue.
     */
    fun handleEvents(event: CartEvent) {
        when (event) {
            is DealAlreadyApplied -> {
                val sheet = TwoButtonBottomSheet(object : ItemListener {
                    override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
                        findNavController().navigate(R.id.menuCategoriesFragment)
                        twoButtonBottomSheet.l()
                    }

                    override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
                        twoButtonBottomSheet.l()
                    }
                }, getTheme.theme)
                sheet.arguments = bundleOf(
                    "titleKey" to getString(R.string.deals_make_sure_to_add_an_eligible),
                    "subTitleKey" to getString(R.string.deals_weve_applied_your_deal),
                    "primaryButtonKey" to getString(R.string.deals_go_to_menu),
                    "secondaryButtonKey" to getString(R.string.widget_dismiss),
                )
                sheet.show(childFragmentManager, "ComposeTwoButtonBottomSheet")
            }
            is DealAppliedNoCart -> findNavController().navigate(
                ActionGlobalFindLocationNavigation(FindLocationMapSearchType.DealDetail, true)
            )
            // The nearest restaurant was found: the in-restaurant redeem goes on there, from its info screen.
            is LocationSet -> {
                redeemViewModel.location = event.nearestLocation
                findNavController().navigate(R.id.dealsRedeemCodeInfoFragment, bundleOf("REDEEMED_DEAL" to viewModel.deal))
            }
            // A redeemed code is still counting down: it opens again, as from the deals list's active-deal card.
            is ShowDealEvent -> findNavController().navigate(R.id.action_global_to_dealsRedeemedBarcodeFragment)
            // Redeeming in the restaurant needs the location: it is asked for, and the answer (onPermissionsGranted or
            // onPermissionsDenied) lets the view model go on.
            is ErrorEvent -> PermissionResultDispatcher.requestPermissions(this, PermissionRequest().apply {
                perms = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
                rationale = getString(R.string.location_permission_explanation)
                positiveButtonText = getString(R.string.deals_location_yes)
                negativeButtonText = getString(R.string.deals_location_no)
            })
            // The location was denied: the pending dialog, as the first commit's DealDetailEventHandler (PendingEvent).
            is PendingEvent -> pendingDialog.setState(true)
            else -> Unit
        }
        viewModel.removeEvent(event)
    }
}
