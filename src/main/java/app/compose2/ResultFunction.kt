package app.compose2

import androidx.core.os.bundleOf
import app.results.FragmentResults
import app.ui.deals.NavControllerFinder
import com.selnonex.dairyqueen.common.domain.checkout.NewBillingAccount
import com.selnonex.dairyqueen.features.checkout.newcard.NewCreditCardFragment

/**
 * What a card sheet does with its view model's screen state (kind 2, NewCreditCardFragment): a
 * card the form accepted goes back to checkout as the "CARD_RESULT_KEY" result under "CREDIT_CARD"
 * (checkout's listener puts it in place of a card with the same number, else adds it), then the
 * sheet closes. [hasBillingAccount] and [billingAccount] are the card the sheet was opened to
 * edit (none for a new card).
 */
class ResultFunction(
    @JvmField val hasBillingAccount: Boolean,
    @JvmField val billingAccount: NewBillingAccount?,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as NewCreditCardFragment
                val card = value as? NewBillingAccount ?: return
                // The result is posted before navigating back, so it is already set when checkout
                // resumes.
                FragmentResults.setResult(bundleOf(Pair("CREDIT_CARD", card)), fragment, "CARD_RESULT_KEY")
                NavControllerFinder.find(fragment).popBackStack()
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
