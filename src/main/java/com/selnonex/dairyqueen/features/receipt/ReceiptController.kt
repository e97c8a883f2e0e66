/*
 * Builds the receipt screen for one fixed order as four Epoxy models in a set order: header,
 * total, items, footer. The order and listener are fixed at construction, while restaurant and
 * showReOrder can change later, and setting either one requests a rebuild.
 */
package com.selnonex.dairyqueen.features.receipt

import com.airbnb.epoxy.EpoxyController
import orders.Order
import receiptviews.ReceiptFooterModel_
import receiptviews.ReceiptHeaderModel_
import receiptviews.ReceiptItemsModel_
import receiptviews.ReceiptTotalModel_
import restaurants.Restaurant

class ReceiptController(private val order: Order, private val listener: OrderListener) :
    EpoxyController()
{

    var restaurant: Restaurant? = null
        set(value)
        {
            field = value
            requestModelBuild()
        }

    var showReOrder: Boolean = false
        set(value)
        {
            field = value
            requestModelBuild()
        }

    override fun buildModels()
    {
        // Read once into a local so the header gets one value; it stays null until a restaurant is
        // assigned.
        val r = restaurant

        ReceiptHeaderModel_().apply {
            id("receipt_header")
            order(order)
            restaurant(r)
            showReOrder(showReOrder)
            // The tap always reports the order given to the constructor.
            reOrderClickListener { _ ->
                listener.onReOrderClicked(order)
            }
        }.addTo(this)

        ReceiptTotalModel_().apply {
            id("receipt_total")
            subtotal(order.products.sumOf { it.quantity })
        }.addTo(this)

        ReceiptItemsModel_().apply {
            id("receipt_items")
            products(order.products)
        }.addTo(this)

        ReceiptFooterModel_().apply {
            id("receipt_footer")
            order(order)
        }.addTo(this)
    }

    interface OrderListener
    {
        fun onReOrderClicked(order: Order)
    }
}
