package app.cart2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import bundles.BundleFactory
import com.selnonex.dairyqueen.features.cart.CartFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.production.R
import app.ui2.NavigationHelper
import app.di2.ActionGlobalFindLocationNavigation
import navigationerror.NavDirectionsNavigationError
import app.netstate.Insights

/**
 * Kind 0 opens the find-location map in default search mode and ignores the bundle. Kind 2 hands a sign-in to the
 * cart content (its kind 2: RESULT_RECEIVED). Other kinds pass order type and restaurant id to the order type
 * confirmation sheet.
 */
class CartResultListener(@JvmField val fragment: CartFragment, @JvmField val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(s: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val searchType = FindLocationMapSearchType.Default
                val directions = ActionGlobalFindLocationNavigation(searchType, false)
                NavigationHelper.navigate(fragment.findNavController(), directions)
            }
            // The sign-in sheet's "signedInResult": the user signed in from the cart.
            2 -> CartContentLambda(fragment, 2).invoke(s, bundle)
            else -> {
                // A missing key gives null, and that null is passed on in the bundle.
                val orderType = bundle.getString("OrderTypeKey")
                val restaurantId = bundle.getString("RestaurantIdKey")
                val navController = fragment.findNavController()
                val currentDestination = navController.currentDestination
                // Navigation happens only when the current destination has this action. Otherwise
                // a navigation error is reported and nothing is navigated.
                if (currentDestination != null &&
                    currentDestination.getAction(R.id.action_cartFragment_to_cartOrderTypeConfirmationBottomSheetFragment) != null
                ) {
                    navController.navigate(
                        R.id.action_cartFragment_to_cartOrderTypeConfirmationBottomSheetFragment,
                        BundleFactory.of("targetHandoffMode", orderType, "restaurantId", restaurantId),
                        null
                    )
                } else {
                    @Suppress("UNUSED_VARIABLE") val defaultLogger = Insights.logger
                    Insights.report(NavDirectionsNavigationError.NAV_DIRECTIONS_NAVIGATION, null, 6)
                }
            }
        }
    }
}
