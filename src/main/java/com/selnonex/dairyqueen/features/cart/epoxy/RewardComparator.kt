package com.selnonex.dairyqueen.features.cart.epoxy

import comparison.CompareUtils
import reward.Reward

/**
 * [Comparator] that sorts [Reward]s by their sort order.
 */
class RewardComparator: Comparator<Reward> {
    /**
     * Only sortOrder is compared; the stable sortedWith keeps ties in input order.
     */
    override fun compare(o1: Reward, o2: Reward) =
        CompareUtils.compare(o1.sortOrder, o2.sortOrder)

}
