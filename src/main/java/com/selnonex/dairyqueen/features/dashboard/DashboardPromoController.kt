/*
 * Renders promos as Epoxy models, one per list entry, and looks up a promo's color by position;
 * assigning promoList triggers a rebuild.
 */
package com.selnonex.dairyqueen.features.dashboard

import com.airbnb.epoxy.AsyncEpoxyController
import promos.Promo
import promoviews.PromoModel

class DashboardPromoController(private val listener: PromoClickListener) : AsyncEpoxyController(true) {
    interface PromoClickListener {
        fun onPromoClicked(promo: Promo)
    }

    var promoList: List<Promo>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        promoList?.forEachIndexed { index, promo ->
            val model = PromoModel()
            model.id("promo-$index")
            model.promo(promo)
            model.listener(listener)
            add(model)
        }
    }

    /**
     * An out-of-range position throws inside get and is caught, so position 5 on a three-item list
     * returns null.
     */
    fun getPromoColor(position: Int): String? = try {
        promoList?.get(position)?.color
    } catch (e: Throwable) {
        null
    }
}
