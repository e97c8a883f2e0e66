/*
 * Pairs a deal with a mutable code that starts null.
 */
package deals

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable

data class ViewDealDetails(val deal: Redeemable) {
    /**
     * Being declared outside the constructor, code plays no part in the data class's equals,
     * hashCode or toString.
     */
    var code: String? = null
}
