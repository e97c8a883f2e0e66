package features.rewards

import androidx.core.os.bundleOf
import app.results.FragmentResults
import app.ui.deals.NavControllerFinder
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.features.checkout.giftcard.NewGiftCardFragment

/**
 * A screen's handler of one value, by [kind]. Kind 20 (NewGiftCardFragment): a gift card whose balance the sheet
 * checked goes back to checkout as the "GIFT_CARD_RESULT_KEY" result under "KEY_GIFT_CARD" (checkout's listener
 * applies it against the order total), then the sheet closes.
 */
class RewardsGuestActionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            20 -> {
                val fragment = target as NewGiftCardFragment
                val card = value as? NewGiftCard ?: return
                // Set before navigating back, so checkout has it when it resumes.
                FragmentResults.publish(bundleOf(Pair("KEY_GIFT_CARD", card)), fragment, "GIFT_CARD_RESULT_KEY")
                NavControllerFinder.find(fragment).popBackStack()
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
