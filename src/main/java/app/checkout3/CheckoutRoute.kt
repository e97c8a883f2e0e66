package app.checkout3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment
import com.selnonex.dairyqueen.production.R

/**
 * The checkout screen of [fragment] (its CheckoutFragmentAction's scaffold content): the close
 * button leaves checkout, a placed order goes on to its confirmation, and the new card, gift card,
 * tip and contact-info buttons open their screens (whose results the fragment's listeners hand to the view
 * model), as the listed compiled CheckoutNavigationAction's kinds 4, 5, 0 and 2 do.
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
        onAddCreditCard = { fragment.findNavController().navigate(R.id.action_checkoutFragment_to_newCreditCardFragment) },
        onAddGiftCard = { fragment.findNavController().navigate(R.id.action_checkoutFragment_to_newGiftCardFragment) },
        onEditTip = { fragment.findNavController().navigate(R.id.action_checkoutFragment_to_editTipFragment) },
        onEditContactInfo = { info ->
            fragment.findNavController().navigate(ActionCheckoutFragmentToCheckoutContactInfoFragment(info))
        },
    )
}
