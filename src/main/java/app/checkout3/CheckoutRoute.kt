package app.checkout3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment

/**
 * The checkout screen of [fragment] (its CheckoutFragmentAction's scaffold content): the close
 * button leaves checkout, a placed order goes on to its confirmation.
 */
@Composable
fun CheckoutRoute(fragment: CheckoutFragment, padding: PaddingValues) {
    CheckoutOrderScreen(
        fragment.getCheckoutViewModel(),
        padding,
        onClose = { fragment.findNavController().popBackStack() },
        onOrderPlaced = { order ->
            fragment.findNavController().navigate(ActionGlobalToConfirmationFragmentFromCheckout(order))
        },
    )
}
