/*
 * Builds the Epoxy rows for the rewards history list: setting the list schedules a rebuild, which
 * emits one item model per entry and then a footer.
 */
package com.selnonex.dairyqueen.features.rewards.history

import com.airbnb.epoxy.EpoxyController
import hj.RewardsHistoryFooterModel
import hj.RewardsHistoryItemModel
import if_.RewardsHistoryItem

class RewardsHistoryController : EpoxyController() {
    var rewardsHistoryList: List<RewardsHistoryItem>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        rewardsHistoryList?.forEachIndexed { index, rewardsHistoryItem ->
            val model = RewardsHistoryItemModel()
            model.id("historyListItem-$index")
            model.rewardsHistoryItem(rewardsHistoryItem)
            // Odd positions get the alternate flag, so rows 0, 1, 2 read false, true, false.
            model.alternate(index % 2 != 0)
            add(model)
        }
        // Added even when the list is null or empty.
        val footer = RewardsHistoryFooterModel()
        footer.id()
        add(footer)
    }
}
