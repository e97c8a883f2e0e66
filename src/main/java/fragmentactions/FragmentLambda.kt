package fragmentactions

import app.ui.deals.NavControllerFinder
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment

/**
 * A fragment's no-argument action, chosen by [kind]. Kind 22 (the contact-info sheet's close
 * button) goes back to the previous screen without a result.
 */
class FragmentLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> NavControllerFinder.find(target as CheckoutContactInfoFragment).popBackStack()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
