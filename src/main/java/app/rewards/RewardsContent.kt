/*
 * Holds the loaded rewards as a RewardsBase state; the view model counts any Content value as
 * loaded rather than loading.
 */
package app.rewards

import app.ui.deals.TextButtons
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import kotlinx.collections.immutable.ImmutableList

data class Content(
    val rewards: ImmutableList<Redeemable>?
) : RewardsBase() {
    constructor(list: List<Redeemable>?) : this(
        TextButtons.asSafeCollection(list)
    )
}
