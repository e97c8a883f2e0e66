package fragmenthandlers

import androidx.core.os.bundleOf
import app.results.FragmentResults
import app.ui.deals.NavControllerFinder
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment

/**
 * A fragment's one-argument result handler, chosen by [kind]. Kind 28 (the contact-info sheet's
 * passed form): the updated ContactInfo under "CONTACT_INFO" is posted as the
 * "CheckoutContactInfoFragmentResultKey" result, then the sheet goes back to checkout.
 */
class FragmentResultLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            28 -> {
                val fragment = target as CheckoutContactInfoFragment
                val contactInfo = value as ContactInfo
                val bundle = bundleOf(Pair("CONTACT_INFO", contactInfo))
                // The result is posted before navigating back, so it is already set when the
                // previous screen resumes.
                FragmentResults.setResult(bundle, fragment, "CheckoutContactInfoFragmentResultKey")
                NavControllerFinder.find(fragment).popBackStack()
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
