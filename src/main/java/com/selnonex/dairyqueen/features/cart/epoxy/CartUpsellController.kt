/*
 * Builds one upsell row per item in `upsellItems`, each with an id prefixed "upsell:". A tap is
 * forwarded to the cart listener's `onUpsellItemClicked`. A build is requested only once both
 * `listener` and `upsellItems` are non-null, set in either order. After that, each new assignment
 * to either one rebuilds the list.
 */
package com.selnonex.dairyqueen.features.cart.epoxy

import upsell.UpsellItem
import com.airbnb.epoxy.AsyncEpoxyController
import com.selnonex.dairyqueen.features.cart.CartController

class CartUpsellController : AsyncEpoxyController(true) {

    interface UpsellListener {
        fun onUpsellSelected(upsellItem: UpsellItem)
    }

    var listener: CartController.CartListener? = null
        set(value) {
            field = value
            tryAndBuild()
        }

    override fun buildModels() {
        // A null list adds no rows.
        upsellItems?.forEach { upsellItem ->
            UpsellModel().also { model ->
                model.id("upsell:${upsellItem.id}")
                model.upsellItem(upsellItem)
                model.listener(object : UpsellListener {
                    override fun onUpsellSelected(upsellItem: UpsellItem) {
                        // This reads the controller's `listener` at tap time, so a null listener
                        // drops the tap.
                        listener?.onUpsellItemClicked(upsellItem)
                    }
                })
            }.addTo(this)
        }
    }

    var upsellItems: List<UpsellItem>? = null
        set(value) {
            field = value
            tryAndBuild()
        }

    private fun tryAndBuild() {
        if (listener != null && upsellItems != null) {
            requestModelBuild()
        }
    }
}
