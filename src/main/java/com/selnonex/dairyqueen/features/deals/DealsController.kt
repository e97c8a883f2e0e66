/*
 * Builds the deals list as Epoxy models and marks the deal whose id matches the applied reward;
 * setting either deals or appliedReward rebuilds the list.
 */
package com.selnonex.dairyqueen.features.deals

import com.airbnb.epoxy.AsyncEpoxyController
import dealviews.DealItemModel
import dealviews.EmptyDealsModel
import rewards.Reward

class DealsController(val listener: DealClickListener? = null) : AsyncEpoxyController(true) {
    interface DealClickListener {
        fun onDealClicked(deal: Reward)
    }

    var deals: List<Reward>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var appliedReward: Reward? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // A null list adds no models at all, while an empty list shows a single placeholder model
        // in place of deals.
        deals?.let { deals ->
            if (deals.isNotEmpty()) {
                deals.forEach { deal ->
                    val model = DealItemModel()
                    // Ids come from the deal id rather than the position, so each row keeps its
                    // identity when the list is reordered.
                    model.id("deal-${deal.id}")
                    model.deal(deal)
                    model.listener(listener)
                    model.applied(appliedReward?.id == deal.id)
                    add(model)
                }
            } else {
                val model = EmptyDealsModel()
                model.id("emptyDeals")
                add(model)
            }
        }
    }
}
