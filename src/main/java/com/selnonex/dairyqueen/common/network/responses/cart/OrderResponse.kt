package com.selnonex.dairyqueen.common.network.responses.cart

import checkout.CartFee
import checkout.OrderTimeMode
import money.Country
import money.Money
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import order.Discount
import order.Order
import order.OrderItem
import order.OrderItemOption

@JsonClass(generateAdapter = true)
class OrderResponse(
  val id: String,
  val oloId: String = "",
  val vendorId: String = "",
  val vendorName: String,
  val ordeRref: String,
  val subtotalAmount: Float,
  val taxAmount: Float,
  val deliveryFeeAmount: Float,
  val tipAmount: Float,
  val totalAmount: Float,
  val serviceChargeAmount: Float?,
  val discounts: List<OrderDiscountsResponse>?,
  val readyTime: String,
  val timePlaced: String,
  val timeMode: String,
  val deliveryMode: String,
  val status: String,
  val arrivalStatus: String,
  val products: List<OrderItemResponse>,
  val fees: List<CartFeeResponse>?,
  val customFields: List<OrderCustomFieldsResponse>?
) {
  /**
   * Expects an eight-digit year, month and day, a space, then 24-hour hours and minutes; a string
   * in any other shape makes LocalDateTime.parse throw.
   */
  private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

  @JsonClass(generateAdapter = true)
  class OrderItemResponse(
    val productId: String,
    val quantity: Int,
    val sizeName: String,
    val price: Float,
    val options: List<OrderItemOptionResponse>
  ) {
    @JsonClass(generateAdapter = true)
    class OrderItemOptionResponse(val optionId: String, val quantity: Int)
  }

  @JsonClass(generateAdapter = true)
  class OrderDiscountsResponse(val discountId: String, val amount: Float)

  @JsonClass(generateAdapter = true)
  class OrderCustomFieldsResponse(
    val key: String,
    val label: String,
    val value: String,
    val required: Boolean,
    val type: String,
    val placeholder: String
  )

  fun toDomainOrder(time: LocalDateTime, country: Country): Order {
    /**
     * This local hides the readyTime string, so readyTime below means the parsed value.
     */
    val readyTime: LocalDateTime = LocalDateTime.parse(readyTime, dateTimeFormatter)
    /**
     * A null service charge becomes zero Money, while null discounts and fees stay null. The first
     * flag needs time to equal the parsed ready time exactly, seconds included; the second checks
     * only the day of week. Time mode and status are compared case-sensitively, so "Advance" gives
     * ASAP and "completed" gives 4, while delivery mode is lowercased first, so "DriveThru" gives
     * 3.
     */
    return Order(
        id,
        vendorId,
        vendorName,
        Money(subtotalAmount, country),
        Money(taxAmount, country),
        Money(deliveryFeeAmount, country),
        Money(tipAmount, country),
        Money(totalAmount, country),
        Money(serviceChargeAmount ?: 0f, country),
        discounts?.map {
          Discount(
              it.discountId,
              Money(it.amount, country)
          )
        },
        readyTime,
        time == readyTime,
        readyTime.dayOfWeek == time.dayOfWeek,
        LocalDateTime.parse(this.timePlaced, dateTimeFormatter),
        when (timeMode) {
          "manualfire" -> OrderTimeMode.MANUAL_FIRE
          "advance" -> OrderTimeMode.SCHEDULED
          else -> OrderTimeMode.ASAP
        },
        when (deliveryMode.lowercase()) {
          "pickup" -> 1
          "elvetro" -> 2
          "drivethru" -> 3
          else -> 1 // Other values default to pickup
        },
        when (status) {
          "Completed" -> 1
          "Canceled" -> 2
          "Scheduled" -> 3
          else -> 4 // Any other status
        },
        arrivalStatus,
        products.map {
          // Each item's price becomes Money, and its option ids and quantities are copied one to
          // one; custom fields keep only their value strings.
          OrderItem(
              it.productId,
              it.quantity,
              it.sizeName,
              Money(it.price, country),
              it.options.map { opt -> OrderItemOption(opt.optionId, opt.quantity) }
          )
        },
        fees?.map { CartFee(it.description, Money(it.amount, country)) },
        oloId,
        ordeRref,
        customFields?.map { it.value }
    )
  }
}
