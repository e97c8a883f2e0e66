/*
 * Turns a nullable list of orders into Epoxy models for one of three states: a row per order plus
 * a footer when the list has items, an empty row when it is empty, and an error row with a
 * start-order action when it is null. Assigning recentOrders requests a rebuild, and the banner
 * follows any state when fromMyDq is set. Passing true to AsyncEpoxyController turns on background
 * building and diffing.
 */
package com.selnonex.dairyqueen.features.recentorders

import com.airbnb.epoxy.AsyncEpoxyController
import orders.Order
import recentorderviews.MyDqBannerModel_
import recentorderviews.RecentOrderModel_
import recentorderviews.RecentOrdersEmptyModel_
import recentorderviews.RecentOrdersErrorModel_
import recentorderviews.RecentOrdersFooterModel_

class RecentOrdersController(
    private val fromMyDq: Boolean,
    private val listener: RecentOrdersListener?) : AsyncEpoxyController(true)
{

    var recentOrders: List<Order>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels()
    {

        // Null and empty both fail this check; the else-if below then tells empty apart from null.
        if (!recentOrders.isNullOrEmpty())
        {
            recentOrders?.forEach { order ->
                // Generate a stable Id for view based on order ID
                val index = order.id
                //recent order
                RecentOrderModel_().apply {
                    // Epoxy ids must be unique within one build, so two orders sharing an id would
                    // clash.
                    id(index)
                    order(order)
                    listener(listener)
                }.addTo(this@RecentOrdersController)
            }
            RecentOrdersFooterModel_().apply {
                id("recent_orders_footer_$")
            }.addTo(this@RecentOrdersController)
        } else if (recentOrders != null)
        {
            RecentOrdersEmptyModel_().apply {
                id("recent_orders_empty")
            }.addTo(this@RecentOrdersController)
        } else
        {
            RecentOrdersErrorModel_().apply {
                id( "recent_orders_error")
                startOrderListener { _ -> listener?.onStartOrderClicked() }
            }.addTo(this@RecentOrdersController)
        }

        //my dq banner
        if (fromMyDq) {
            MyDqBannerModel_()
                .id("my_dq_banner")
                .viewAllClickListener { _ -> listener?.onViewAllClicked() }
                .addTo(this)
        }
    }

    interface RecentOrdersListener
    {
        fun onStartOrderClicked()
        fun onViewAllClicked()
        fun onOrderClicked(order: Order)
        fun onReOrderClicked(order: Order)
        fun onOrderDetailsClicked(order: Order)
    }
}
