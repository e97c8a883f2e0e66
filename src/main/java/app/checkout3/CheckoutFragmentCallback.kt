/*
 * Single-argument navigation callback whose kind code picks the destination. Kind 0 casts its
 * argument to an Order and navigates to the checkout success destination. Any other kind casts it
 * to a NewBillingAccount and navigates to credit card editing. Both use the fragment's nav
 * controller.
 */
package app.checkout3

import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment
import app.ui.deals.NavControllerFinder
import app.ui2.NavigationHelper

class CheckoutFragmentCallback(
    private val fragment: CheckoutFragment,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // A wrong argument type throws ClassCastException here, before any navigation is
                // attempted.
                val order = p1 as Order
                NavigationHelper.navigate(
                    NavControllerFinder.findNavController(fragment),
                    CheckoutSuccessState(order = order)
                )
                Unit
            }

            else -> {
                val billingAccount = p1 as NewBillingAccount
                NavigationHelper.navigate(
                    NavControllerFinder.findNavController(fragment),
                    EditCreditCardAction(billingAccount = billingAccount)
                )
                Unit
            }
        }
    }
}
