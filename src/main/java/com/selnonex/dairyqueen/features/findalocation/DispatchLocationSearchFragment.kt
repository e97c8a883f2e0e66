/*
 * Hosts the Compose screen for picking a delivery location, and sends each user action on it to
 * navigation, permission prompts, bottom sheets or a view model. Before building the view it reads
 * the "searchType" argument, and for some search types it goes straight on to the location map.
 * The screen draws from searchViewModel's state and gets a DispatchLocationSearchScreenActions
 * made of this fragment's private methods. Nearby search, restaurant lookup and selection go to
 * mapSearchViewModel. Permission results come back through the PermissionCallbacks methods, and a
 * searched location comes back through a fragment result listener registered once the view exists.
 */
package com.selnonex.dairyqueen.features.findalocation

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.os.bundleOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.viewModels
import app.navigation.ActionDispatchLocationSearchToLocationDetail
import app.navigation.DispatchLocationSearchScreenActions
import app.navigation.FunctionObserver
import app.navigation.MissingItemsFragment
import app.navigation.DispatchLocationSearchToLocationMapAction
import app.navigation.DispatchLocationSearchToSearchLocationAction
import app.permissions.PermissionRequest
import app.navigation.DispatchLocationViewModel
import app.navigation.HiltBaseFragment
import app.navigation.SettingsDialogClickListener
import app.navigation.ToRestaurantSelectionAction
import callbacks.DismissClickListener
import app.compose.lambda.DispatchSearchResultsViewModel
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import com.selnonex.dairyqueen.production.R
import theme.LocalThemeState
import theme.ThemeState
import dagger.hilt.android.AndroidEntryPoint
import permissions.PermissionCallbacks
import javax.inject.Inject
import app.results.FragmentResults
import app.ui2.DashboardComponents
import app.ui2.NavigationHelper
import app.ui.deals.NavControllerFinder
import app.alerts.AlertDialogBuilder
import app.analytics3.AnalyticsTracker
import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet
import app.analytics3.LocalAnalyticsTracker

@AndroidEntryPoint
class DispatchLocationSearchFragment : HiltBaseFragment(0),
    PermissionCallbacks {
    /**
     * All three view models are scoped to this fragment, so they last as long as it does, across
     * view re-creation.
     */
    private val searchViewModel by viewModels<DispatchLocationViewModel>()
    val mapSearchViewModel by viewModels<FindLocationMapViewModel>()
    internal val resultsViewModel by viewModels<DispatchSearchResultsViewModel>()

    /**
     * Lateinit, so reading it before injection throws; onCreateView is the first place it is read.
     */
    @Inject
    lateinit var injectedFactory: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = injectedFactory

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    /**
     * The method references are bound to this instance, and the arguments are positional, so their
     * order decides which screen action reaches which method.
     */
    val callbacks =
        DispatchLocationSearchScreenActions(
            ::goBack,
            ::onAddressSearchClick,
            ::navigateToDispatchSearchResults,
            ::onClickSearchBar,
            ::onEnableLocationPermissionsClick,
            ::onClickRestaurantDetails,
            ::onLocationSelected,
            ::onHandleMissingItems,
            ::onConfirmLocationChange
        )

    /**
     * The untyped getParcelable overload is deprecated; it is used only below API 33, where the
     * typed overload does not exist.
     */
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val searchType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("searchType", FindLocationMapSearchType::class.java)
        } else {
            arguments?.getParcelable<FindLocationMapSearchType>("searchType")
        }
        // A missing argument gives null, and null is handled like Default. For RewardDetail,
        // DealDetail and MyDq the search type is passed on to the map, and the view is still built
        // and returned below.
        when (searchType) {
            FindLocationMapSearchType.Default -> Unit
            FindLocationMapSearchType.RewardDetail,
            FindLocationMapSearchType.DealDetail,
            FindLocationMapSearchType.MyDq -> {
                NavigationHelper.navigate(
                    NavControllerFinder.findNavController(this),
                    DispatchLocationSearchToLocationMapAction(searchType)
                )
            }

            null -> Unit // do nothing
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                // Whatever the screen content reads from LocalAnalyticsTracker or LocalThemeState
                // resolves to these injected instances.
                CompositionLocalProvider(
                    LocalAnalyticsTracker provides firebaseAnalytics,
                    LocalThemeState provides injectedFactory
                ) {
                    // collectAsState recomposes the screen each time the view model emits a new
                    // state.
                    val searchState by searchViewModel.state.collectAsState()

                    FindLocationMapSearchScreen(
                        state = searchState,
                        callbacks = callbacks
                    )
                }
            }
        }
    }

    private fun goBack() {
        NavControllerFinder.findNavController(this).navigateUp()
    }

    private fun onAddressSearchClick() {
        NavigationHelper.navigate(
            NavControllerFinder.findNavController(this),
            R.id.action_dispatchLocationSearchFragment_to_deliveryAddressSearchFragment
        )
    }

    /**
     * Each restaurant is cast to RestaurantDisplayModel before the array is built, so any other
     * element type throws ClassCastException.
     */
    private fun navigateToDispatchSearchResults(
        restaurants: List<*>,
        address: DispatchAddressModel,
        userAddress: UserDispatchAddressModel
    ) {
        // The stores that deliver to the address go on to the restaurant selection, with the address.
        NavigationHelper.navigate(
            NavControllerFinder.findNavController(this),
            ToRestaurantSelectionAction(restaurants.map { it as RestaurantDisplayModel }.toTypedArray(), address, userAddress)
        )
    }

    private fun onClickSearchBar() {
        NavigationHelper.navigate(NavControllerFinder.findNavController(this), DispatchLocationSearchToSearchLocationAction())
    }

    private fun onEnableLocationPermissionsClick() {
        // Only fine location is asked for; the rationale and button texts are null without a context.
        val request = PermissionRequest()
        request.permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        request.rationale = context?.getString(R.string.find_location_location_services_unavailable_rationale)
        request.positiveButtonText = context?.getString(R.string.widget_okay)
        request.negativeButtonText = context?.getString(R.string.widget_cancel)
        // The fragment passes itself as the permission target; the result comes back through
        // onRequestPermissionsResult below.
        DashboardComponents.requestPermissions(this, request)
    }

    private fun onClickRestaurantDetails(restaurant: RestaurantDisplayModel) {
        // As the map's details action (FindLocationMapActionLambda kind 4): an unknown store number does nothing.
        val detail = mapSearchViewModel.findRestaurantByStoreNo(restaurant.storeNumber) ?: return
        NavigationHelper.navigate(NavControllerFinder.findNavController(this), ActionDispatchLocationSearchToLocationDetail(detail))
    }

    private fun onLocationSelected(selected: Boolean) {
        // The result is set before the pop; true also removes the find_location_navigation graph.
        FragmentResults.publish(bundleOf("IS_CART_CREATED_BUNDLE_KEY" to selected), this, "CART_CREATED_KEY")
        NavControllerFinder.findNavController(this).popBackStack(R.id.find_location_navigation, true)
    }

    private fun onHandleMissingItems(missingItems: List<*>) {
        // As the map's missing-items action (FindLocationMapActionLambda kinds 1 and 3): the sheet lists the items
        // the new store lacks, and its dismissal leaves find_location_navigation.
        val missingItemsFragment = MissingItemsFragment()
        // Each item is cast to String, so a list holding any other type throws before the sheet is
        // shown.
        missingItemsFragment.arguments = bundleOf("MISSING_ITEMS" to missingItems.map { it as String }.toTypedArray())
        // The observer is tied to the view lifecycle, so it stops once this fragment's view is
        // destroyed.
        missingItemsFragment.dismissResult.observe(viewLifecycleOwner, FunctionObserver(1) {
            NavControllerFinder.findNavController(this).popBackStack(R.id.find_location_navigation, true)
        })
        // Shown with childFragmentManager, so the sheet belongs to this fragment.
        missingItemsFragment.show(childFragmentManager, "MissingItemsBottomSheet")
    }

    private fun onConfirmLocationChange(restaurant: RestaurantDisplayModel) {
        // The bag has items: only a confirmed change (the primary button) selects the restaurant,
        // forcing the switch; the secondary button just closes the sheet.
        val sheet = TwoButtonBottomSheet(object : ItemListener {
            override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
                // The second argument is passed as true only here, on the primary button.
                mapSearchViewModel.selectRestaurant(restaurant, true)
                twoButtonBottomSheet.l()
            }

            override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
                twoButtonBottomSheet.l()
            }
        }, getSelectedTheme.theme)
        // The sheet reads its title, subtitle and both button labels from these four argument
        // keys.
        sheet.arguments = bundleOf(
            "titleKey" to getString(R.string.find_location_changing_your_location),
            "subTitleKey" to getString(R.string.find_location_changing_the_dq_location_you_are_ordering_from_may_affect_some_of_the_items_in_your_bag),
            "primaryButtonKey" to getString(R.string.find_location_yes_continue),
            "secondaryButtonKey" to getString(R.string.find_location_no_back_to_my_order)
        )
        sheet.show(childFragmentManager, "ComposeTwoButtonBottomSheet")
    }

    /**
     * Logs that location was enabled, then starts the nearby search that the grant makes possible.
     */
    override fun onPermissionsGranted(perms: MutableList<String>) {
        firebaseAnalytics.logLocationEnabled(true)
        mapSearchViewModel.startNearbySearch()
    }

    override fun onPermissionsDenied(perms: MutableList<String>) {
        firebaseAnalytics.logLocationEnabled(false)
        // If user has denied already, they must choose yes in the subsequent dialog
        val builder = AlertDialogBuilder(requireContext(), 0)
        builder.setMessage(R.string.location_permission_explanation)
        // The negative and positive buttons get separate listener instances; the positive one also
        // receives this fragment.
        builder.setNegativeButton(R.string.deals_location_no, DismissClickListener(1))
        builder.setPositiveButton(
            R.string.deals_location_yes,
            SettingsDialogClickListener(this, 0)
        )
        // The dialog cannot be dismissed by back or an outside tap, so one of the two buttons must
        // be chosen.
        builder.setCancelable(false)
        builder.show()
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked again on every resume, so a change made elsewhere while the
        // fragment was paused is picked up.
        mapSearchViewModel.refreshLocationPermission()
        // Atomically increment the results view model's resume counter
        val resumeCount = resultsViewModel.retryDialogCount
        // This is a compare-and-set loop. If the value is 2, it tries to set 3. If another writer
        // changed the value to 5 in the meantime, the set fails, the loop reads 5 again and stores
        // 6.
        while (true) {
            val value = resumeCount.value
            if (resumeCount.compareAndSet(value, value + 1)) break
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The super call runs first; afterwards the raw result goes to DashboardComponents with
        // this fragment as the PermissionCallbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to the dispatcher
        DashboardComponents.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered under "find_location_result_key". An absent
        // "arg_searched_location" entry reads as null, and that null is passed to
        // updateSearchLocation unchanged.
        FragmentResults.setFragmentResultListener(
            this,
            "find_location_result_key",
        ) { _, bundle ->
            val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("arg_searched_location", SearchLocation::class.java)
            } else {
                bundle.getParcelable<SearchLocation>("arg_searched_location")
            }
            mapSearchViewModel.updateSearchLocation(location)
        }
    }
}
