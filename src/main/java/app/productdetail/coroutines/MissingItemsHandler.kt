/*
 * Reacts to values observed on the location detail screen, picked by kind. Kind 0 takes a
 * LocationDetailState2: empty and loading states send the user to the dashboard, while
 * MissingItems opens a MissingItemsFragment with the item strings and attaches a kind-1 handler to
 * its resultLiveData. Kind 1 takes the sheet's Boolean result and, whatever its value, also goes
 * to the dashboard.
 */
package app.productdetail.coroutines

import android.os.Bundle
import app.navigation.MissingItemsFragment
import app.onboarding.support.ObserverFunctionAdapter
import app.ui.deals.NavControllerFinder
import app.ui2.NavigationHelper
import com.selnonex.dairyqueen.features.locationdetail.LocationDetailFragment
import com.selnonex.dairyqueen.production.R

class MissingItemsHandler(
    val fragment: LocationDetailFragment,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            // Any kind other than 0 casts its argument to Boolean, so a non-Boolean value throws
            // ClassCastException.
            0 -> invoke0(p1)
            else -> invoke1(p1 as Boolean)
        }
    }

    private fun invoke0(p1: Any?) {
        val missingItemsState = p1 as LocationDetailState2
        val fragment = fragment

        // This when is a statement, so a LocationDetailState2 subtype not listed here does
        // nothing.
        when (missingItemsState) {
            is EmptyState -> routePdpToDashboard(fragment)

            LoadingState -> routePdpToDashboard(fragment)

            is MissingItems -> {
                val missingItems = missingItemsState.items
                val bottomSheet = newMissingItemsBottomSheet(missingItems)
                val lifecycleOwner = fragment.viewLifecycleOwner
                val adapter = (MissingItemsHandler(fragment, 1) as (Any) -> Unit)
                val observerAdapter = ObserverFunctionAdapter(2, adapter)
                bottomSheet.resultLiveData.e(lifecycleOwner, observerAdapter)
                bottomSheet.r(fragment.childFragmentManager, "MissingItemsBottomSheet")
            }
        }
    }

    private fun routePdpToDashboard(fragment: LocationDetailFragment) {
        val dashboardAction = R.id.action_global_dashboardFragment
        val navFinder = NavControllerFinder.findNavController(fragment)
        NavigationHelper.navigate(navFinder, dashboardAction)
    }

    private fun newMissingItemsBottomSheet(missingItems: List<String>): MissingItemsFragment {
        val bottomSheet = MissingItemsFragment()
        val bundle = Bundle()
        // Stored as a String array under MISSING_ITEMS; an empty list still yields a sheet, with
        // an empty array.
        val itemsArray = missingItems.toTypedArray()
        val missingItemsKey = "MISSING_ITEMS"
        bundle.putStringArray(missingItemsKey, itemsArray)
        bottomSheet.arguments = bundle
        return bottomSheet
    }

    private fun invoke1(p1: Boolean) {
        val dashboardAction = R.id.action_global_dashboardFragment
        val navFinder = NavControllerFinder.findNavController(fragment)
        NavigationHelper.navigate(navFinder, dashboardAction)
    }
}
