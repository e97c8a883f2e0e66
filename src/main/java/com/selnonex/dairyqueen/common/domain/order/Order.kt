/*
 * Holds a placed order as a parcelable value with its money amounts, timing, delivery mode,
 * status, items and fees. The derived properties read only constructor values. buildStatusSummary
 * turns the optional delivery-status record's text status into a DeliveryStatus and packs it with
 * courier and driver details.
 */
package com.selnonex.dairyqueen.common.domain.order

import android.os.Parcelable
import app.cart3.DeliveryMode
import app.cart3.TimeMode
import com.selnonex.dairyqueen.common.domain.cart.CartFee
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import java.time.LocalDateTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.parcel.JobStatus
import app.store2.Courier
import app.store2.DeliveryStatus
import app.store2.FromOrder

@Parcelize
data class Order(
    val id: String,
    val restaurantId: String,
    val vendorName: String,
    val salesTax: CurrencyAmount,
    val subtotal: CurrencyAmount,
    val tip: CurrencyAmount,
    val total: CurrencyAmount,
    val totalfees: CurrencyAmount,
    val customerHandoffCharge: CurrencyAmount,
    val discount: CurrencyAmount,
    val discounts: List<OrderDiscount>?,
    val readyTime: LocalDateTime,
    val readyTimeIsNow: Boolean,
    val readyTimeIsSameDayOfWeek: Boolean,
    val timePlaced: LocalDateTime,
    val timeMode: TimeMode,
    val deliveryMode: DeliveryMode,
    val deliveryAddress: OrderDeliveryAddress?,
    val orderDeliveryStatus: OrderDeliveryStatus?,
    val status: JobStatus,
    val arrivalStatus: String,
    val items: List<OrderItem>,
    val fees: List<CartFee>?,
    val oloId: String,
    val orderExtId: String,
    val orderOptions: List<String>?,
    val tableNumber: String?,
) : Parcelable {


    /** The order's id under the name the tracking and list screens read. */
    val orderId: String get() = id

    /** The restaurant's name (the vendor the order went to), as the recent orders cards head it. */
    val storeName: String get() = vendorName

    /**
     * Computed once at construction and left out of the parcel. The parcelize Creator calls the
     * constructor, so the value is computed again from status after unparcelling. It is true only
     * for IN_PROGRESS or SCHEDULED.
     */
    @IgnoredOnParcel
    val isActive: Boolean = status == JobStatus.IN_PROGRESS || status == JobStatus.SCHEDULED

    /**
     * Returns null when the order has no delivery-status record; otherwise it builds the summary
     * from that record.
     */
    fun buildStatusSummary(): FromOrder? = orderDeliveryStatus?.run {
        // Inside run the receiver is the OrderDeliveryStatus, so status here is its String field,
        // not the order's JobStatus. Matching is exact and case-sensitive, so "Delivered" or any
        // unlisted text gives Unknown.
        val statusEnum = when (status) {
            "PENDING" -> DeliveryStatus.Pending
            "SCHEDULED" -> DeliveryStatus.Scheduled
            "PICKUP_IN_PROGRESS" -> DeliveryStatus.PickupInProgress
            "DELIVERY_IN_PROGRESS" -> DeliveryStatus.DeliveryInProgress
            "DELIVERED" -> DeliveryStatus.Delivered
            "CANCELED" -> DeliveryStatus.Canceled
            else -> DeliveryStatus.Unknown
        }
        // The driver name and phone number are nullable and are passed through as read. The
        // courier comes from Courier.fromName applied to the nullable service name.
        FromOrder(statusEnum, Courier.fromName(deliveryService), driverName, driverPhoneNumber)
    }

    /**
     * Each mode check compares against a single enum value, so an order can match at most one of
     * isDispatch and isDineIn.
     */
    val isDispatch get() = deliveryMode == DeliveryMode.DISPATCH

    val isDineIn get() = deliveryMode == DeliveryMode.DINE_IN

    val isManualFire get() = timeMode == TimeMode.MANUAL_FIRE
}
