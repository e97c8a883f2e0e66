/*
 * Navigation action from the deals list to the deal detail destination. It passes the deal under
 * "detailDeal" and always sets fromCart to false.
 */
package deals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.production.R
import java.io.Serializable

class DealsToDetailAction(
    val deal: Redeemable?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_dealsFragment_to_dealsDetailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first and wins if Redeemable implements both. If it implements
            // neither, no deal argument is added and only fromCart is set.
            if (Parcelable::class.java.isAssignableFrom(Redeemable::class.java)) {
                result.putParcelable("detailDeal", this.deal as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Redeemable::class.java)) {
                result.putSerializable("detailDeal", this.deal as Serializable?)
            }
            result.putBoolean("fromCart", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealsToDetailAction) return false
        // Only the deal is compared, since fromCart is the same constant for every instance.
        return deal == other.deal
    }

    // fromCart is always false
    override fun hashCode(): Int = (deal?.hashCode() ?: 0) * 31 + false.hashCode()

    override fun toString(): String = "ActionDealsFragmentToDealsDetailFragment(detailDeal=$deal, fromCart=false)"
}
