/*
 * Runs one map-screen action on an untyped argument, the action picked by the kind fixed at
 * construction. Each branch casts the argument to its own type, so a mismatched type throws
 * ClassCastException. Kinds 0 and 3 pop the back stack up to and including the find-location
 * graph, and kind 0 first posts whether a cart was created. Kind 1 shows missing items with a kind
 * 3 instance as its dismiss handler, kind 2 asks before changing location, and any other kind
 * opens restaurant details.
 */
package app.callbacks2

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.compose3.TwoButtonBottomSheet
import app.navigation.ActionDispatchLocationSearchToLocationDetail
import app.navigation.FunctionObserver
import app.navigation.MissingItemsFragment
import app.ui2.NavigationHelper
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment
import com.selnonex.dairyqueen.production.R
import app.ui.deals.BundleFactory
import app.ui.deals.NavControllerFinder

// Callbacks of the map screen taking one argument, chosen by [kind].
class FindLocationMapActionLambda(private val fragment: FindLocationMapFragment, private val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        var label: CharSequence? = null
        if (kind == 0) {
            val isCartCreated = value as Boolean
            // The result is posted before the back stack is popped, while this fragment is still
            // attached.
            fragment.setFragmentResult("CART_CREATED_KEY", BundleFactory.bundleOf(Pair("IS_CART_CREATED_BUNDLE_KEY", isCartCreated)))
            NavControllerFinder.find(fragment).popBackStack(R.id.find_location_navigation, true)
        } else if (kind == 1) {
            val missingItems = value as List<String>
            val missingItemsFragment = MissingItemsFragment()
            val bundle = Bundle()
            bundle.putStringArray("MISSING_ITEMS", (missingItems as Collection<String>).toTypedArray())
            missingItemsFragment.arguments = bundle
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // Kind 3 only pops the back stack, so dismissing the sheet leaves the find-location
            // flow. Observing with the view lifecycle owner ties this handler to the fragment's
            // view rather than to the fragment.
            val dismissAction = FindLocationMapActionLambda(fragment, 3)
            val observer = FunctionObserver(1, dismissAction)
            missingItemsFragment.dismissResult.observe(viewLifecycleOwner, observer)
            missingItemsFragment.show(fragment.childFragmentManager, "MissingItemsBottomSheet")
        } else if (kind == 2) {
            val restaurant = value as RestaurantDisplayModel
            // The restaurant reaches the next step only through this listener, and this branch
            // itself performs no navigation.
            val onConfirm = ConfirmLocationChangeListener(fragment, restaurant)
            val theme = fragment.getSelectedTheme.theme
            val title: String = fragment.getString(R.string.find_location_changing_your_location)
            val subTitle: String = fragment.getString(R.string.find_location_changing_the_dq_location_you_are_ordering_from_may_affect_some_of_the_items_in_your_bag)
            val primaryButton: String = fragment.getString(R.string.find_location_yes_continue)
            val secondaryButton: String = fragment.getString(R.string.find_location_no_back_to_my_order)
            val bottomSheet = TwoButtonBottomSheet(onConfirm, theme)
            val bundle = g0.z0_2.e("titleKey", title, "subTitleKey", subTitle)
            bundle.putString("primaryButtonKey", primaryButton)
            bundle.putString("secondaryButtonKey", secondaryButton)
            bottomSheet.arguments = bundle
            bottomSheet.show(fragment.childFragmentManager, "ComposeTwoButtonBottomSheet")
        } else if (kind != 3) {
            val restaurantDisplayModel = value as RestaurantDisplayModel
            val currentDestination = NavControllerFinder.find(this.fragment).currentDestination
            if (currentDestination != null) {
                label = currentDestination.label
            }
            // The full restaurant is looked up by store number, and when none is found the tap
            // does nothing.
            val restaurant = this.fragment.viewModel.findRestaurantByStoreNo(restaurantDisplayModel.storeNumber)
            if (restaurant != null) {
                // The label decides the route. Only DispatchLocationSearchFragment uses the
                // dispatch-search action, while any other label, or none when there is no current
                // destination, uses the map action with the same restaurant.
                if (label == "DispatchLocationSearchFragment") {
                    NavigationHelper.navigate(NavControllerFinder.find(fragment), ActionDispatchLocationSearchToLocationDetail(restaurant))
                } else {
                    NavigationHelper.navigate(NavControllerFinder.find(fragment), ActionFindLocationMapFragmentToLocationDetailFragment(restaurant))
                }
            }
        } else {
            NavControllerFinder.find(fragment).popBackStack(R.id.find_location_navigation, true)
        }
    }
}
