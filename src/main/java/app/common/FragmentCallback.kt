package app.common

import androidx.navigation.fragment.findNavController
import app.cart3.InProgressCart
import app.di2.ActionGlobalFindLocationNavigation
import app.ui2.NavigationHelper
import com.selnonex.dairyqueen.features.cart.CartFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType

/**
 * The cart's "change location" (CartActions.onChangeOrderLocation; the content builds it as kind 12 with the
 * latest cart): the find-location map opens in its default search, for pickup unless the cart is a delivery. As
 * the cart does after an order-type change (CartResultListener kind 0), it goes through the global find-location
 * action. In the shipped build this body sat in the merged callback signup.SignUpDispatchLambda as kind 12.
 */
class FragmentCallback(
    private val kind: Int,
    private val fragment: CartFragment,
    private val cart: InProgressCart?,
) : () -> Unit {
    override fun invoke() {
        val isPickup = cart?.cart?.isDispatch() != true
        val directions = ActionGlobalFindLocationNavigation(FindLocationMapSearchType.Default, isPickup)
        NavigationHelper.navigate(fragment.findNavController(), directions)
    }
}
