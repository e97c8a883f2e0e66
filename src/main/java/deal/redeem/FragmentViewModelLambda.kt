/*
 * Returns, by index, the hosting activity's view model store (0), default creation extras (1) or
 * default factory (anything else), as a no-argument function for the info fragment.
 */
package deal.redeem

import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemCodeInfoFragment
import kotlin.jvm.internal.Lambda

internal class FragmentViewModelLambda(
    val fragment: DealsRedeemCodeInfoFragment,
    val index: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Each call reads the activity again, and it fails through requireActivity when the fragment
     * is detached.
     */
    override fun invoke(): Any =
        if (index == 0) {
            fragment.requireActivity().viewModelStore
        } else if (index == 1) {
            fragment.requireActivity().defaultViewModelCreationExtras
        } else {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
}
