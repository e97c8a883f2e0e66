/*
 * Defines the JSON shape of a cart and maps it to the app's CartData model. Moshi fills
 * CartResponse and its nested response types from the server payload. toModel then wraps every
 * amount as Money for a given Country and turns timeMode and deliveryMode into an OrderTimeMode
 * and an integer code. It also parses the two time strings and copies each optional list only when
 * the server sent it. Nullable fields stay null in the model, except discount, which becomes zero.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import cart.CartData
import cart.CartFee
import cart.CartItem
import cart.CartItemOption
import cart.CartUpsellCategory
import cart.CustomField
import cart.OrderTimeMode
import cart.UpsellItem

import com.selnonex.dairyqueen.common.network.responses.cart.RewardsResponse.Companion.toReward
import com.selnonex.dairyqueen.common.network.responses.loyalty.LoyaltySchemeResponse

import com.squareup.moshi.JsonClass

import money.Country
import money.Money

import loyalty.LoyaltyMembership
import loyalty.LoyaltyScheme
import loyalty.Reward

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import payment.CartPayment

/**
 * restaurantId falls back to its default when the key is absent, while every other non-null
 * parameter without a default must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class CartResponse(
    val id: String,

    val restaurantId: String = "",

    val leadTimeEstimateMinutes: Int,

    val salesTax: Float,

     val subtotal: Float,

     val tip: Float,

    val total: Float,

    val totalfees: Float,

    val discount: Float?,

    /*
    Expected values: asap, advance (scheduled) or manualfire.
     */
     val timeMode: String,

    /*
    Optional wanted time, parsed like earliestReadyTime.
     */
     val timeWanted: String?,

    /*
    Delivery (or dine-in) mechanism, e.g. pickup, elvetro or drivethru.
     */
    val deliveryMode: String,

    /*
    Formatted as yyyyMMdd HH:mm.
     */
     val earliestReadyTime: String,

     val items: CartItemNodesResponse,

     val availableUpsell: List<CartUpsellCategoryResponse>?,

     val customFields: List<CartCustomFieldResponse>?,

     val fees: List<CartFeeResponse>?,

     val rewards: List<RewardsResponse>?,

    val eligibleLoyaltySchemes: List<LoyaltySchemeResponse>?,

    val availableBillingMethods: List<BillingSchemeResponse>?
)
{

    /**
     * Declared in the class body, so it is not part of the data class's equals, hashCode or copy.
     * The pattern expects an eight-digit date, a space and a 24-hour time.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

    /**
     * Maps this response to [CartData], with money values in the given [country].
     */
    fun toModel(
        country: Country
    ): CartData {

        // Every branch of the when below assigns it, so it is set before CartData is built.
        lateinit var timeModeType: OrderTimeMode

        val tempCartId = this.id
        val restaurantId = this.restaurantId
        val leadTimeEstimateMinutes = this.leadTimeEstimateMinutes
        // Every amount is wrapped with the same country, so all Money values in the result share
        // it.
        val salesTaxMoney = Money(this.salesTax, country)
        val subtotalMoney = Money(this.subtotal, country)
        val tipMoney = Money(this.tip, country)
        val totalMoney = Money(this.total, country)
        val totalFeesMoney = Money(this.totalfees, country)

        // A missing or null discount becomes a zero amount rather than null.
        val tempDiscount = if (this.discount != null) this.discount!! else 0.0f
        val discountMoney = Money(tempDiscount, country)

        // Items keep their order, and each item's options are mapped one-to-one; the server's item
        // id becomes cartItemId.
        val tempCartItems = this.items.items.map {

            val id = it.id
            val productId = it.productId
            val name = it.name
            val quantity = it.quantity
            val specialInstructions = it.specialInstructions
            val recipient = it.recipient
            val baseCostMoney = Money(it.baseCost, country)
            val totalCostMoney = Money(it.totalCost, country)
            val cartItemOptions = it.cartItemOptions.map { cartItemOption ->

                val optionId = cartItemOption.id
                val optionOptionId = cartItemOption.optionId
                val optionName = cartItemOption.name
                val optionQuantity = cartItemOption.quantity

                 CartItemOption(
                     id = optionId,
                     quantity = optionQuantity,
                     optionId = optionOptionId,
                     name = optionName
                 )
            }

            CartItem(
                cartItemId = id,
                productId = productId,
                name = name,
                quantity = quantity,
                specialInstructions = specialInstructions,
                recipient = recipient,
                baseCost = baseCostMoney,
                totalCost = totalCostMoney,
                cartItemOptions = cartItemOptions
            )
        }

        // Matched case-sensitively, so "ASAP" or "Advance" falls to the else branch and gives
        // ASAP. deliveryMode below is lowercased with Locale.ROOT first, so "DriveThru" gives 3
        // and any unknown value gives 1.
        when(this.timeMode) {

            "asap" -> timeModeType = OrderTimeMode.ASAP
            "manualfire" -> timeModeType = OrderTimeMode.MANUAL_FIRE
            "advance" -> timeModeType = OrderTimeMode.SCHEDULED
            // defaults to ASAP
            else -> timeModeType = OrderTimeMode.ASAP
        }

        // Delivery mode codes: 1 = pickup, 2 = elvetro, 3 = drivethru
        val deliveryMode = when(this.deliveryMode.lowercase(Locale.ROOT)) {

            "pickup" -> 1
            "elvetro" -> 2
            "drivethru" -> 3
            // Defaults to pickup
            else -> 1
        }

        // LocalDateTime.parse throws DateTimeParseException when the string does not fit the
        // pattern; timeWanted is parsed the same way, but only when present.
        val earliestReadyTime = LocalDateTime.parse(this.earliestReadyTime, dateTimeFormatter)

        val timeWanted = this.timeWanted?.let { LocalDateTime.parse(it, dateTimeFormatter) }

        // The upsell, fee, custom field, loyalty scheme and billing method lists all follow one
        // rule. Null stays null, an empty list stays empty, and otherwise each element is mapped
        // in order.
        var availableUpsell: List<CartUpsellCategory>? = null
        this.availableUpsell?.let {

            availableUpsell = it.map {
                CartUpsellCategory(
                    name = it.name,
                    items = it.items.map {
                        UpsellItem(
                            id = it.id,
                            name = it.name,
                            description = it.description
                        )
                    }
                )
            }
        }

        var fees: List<CartFee>? = null
        this.fees?.let {

            // Fee amounts use the same country as the cart totals.
            fees = it.map {
                CartFee(
                    description = it.description,
                    amount = Money(it.amount, country)
                )
            }

        }

        // Only the first Reward produced from the list is kept; a null or empty list leaves
        // rewards null.
        var rewards: Reward? = null
        this.rewards?.let {
            if (it.isNotEmpty()){
                rewards = it.toReward(false).get(0)
            }
        }

        var customFields: List<CustomField>? = null
        this.customFields?.let {

            customFields = it.map {
                CustomField(
                    id = it.id,
                    name = it.name,
                    value = it.value,
                    required = it.required
                )
            }
        }

        var loyaltySchemesList: List<LoyaltyScheme>? = null
        this.eligibleLoyaltySchemes?.let { eligibleLoyaltySchemes ->
            loyaltySchemesList = eligibleLoyaltySchemes.map {
                // A scheme without a membership keeps membership null. Otherwise every one of its
                // rewards is converted with toReward(false), unlike the cart-level rewards, where
                // only the first is kept.
                LoyaltyScheme(
                    name = it.name,
                    membership = it.membership?.let {
                        LoyaltyMembership(
                            id = it.id,
                            description = it.description,
                            rewards = it.rewards.toReward(false)
                        )
                    }
                )
            }
        }

        var availableBillingMethods: List<CartPayment>? = null
        this.availableBillingMethods?.let {
            availableBillingMethods = it.map {
                // Only id and type are carried over into CartPayment.
                CartPayment(
                    id = it.id,
                    type = it.type
                )
            }
        }

        // Here deliveryMode is the integer code rather than the server string, and items is the
        // flat list taken from items.items.
        return CartData(
            cartId = tempCartId,
            restaurantId = restaurantId,
            leadTimeEstimateMinutes = leadTimeEstimateMinutes,
            salesTax = salesTaxMoney,
            subtotal = subtotalMoney,
            tip = tipMoney,
            total = totalMoney,
            totalFees = totalFeesMoney,
            discount = discountMoney,
            timeMode = timeModeType,
            deliveryMode = deliveryMode,
            earliestReadyTime = earliestReadyTime,
            timeWanted = timeWanted,
            items = tempCartItems,
            fees = fees,
            loyaltyRewards = rewards,
            availableUpsell = availableUpsell,
            customFields = customFields,
            loyaltySchemes = loyaltySchemesList,
            availablePayments = availableBillingMethods
        )
    }


    /**
     * Every field of a category and of its items is required, so an upsell item with no
     * description fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class CartUpsellCategoryResponse(
        val name: String,
        val items: List<CartUpsellItemResponse>
    ) {
        @JsonClass(generateAdapter = true)
        data class CartUpsellItemResponse(
            val id: String,
            val name: String,
            val description: String
        )
    }

    /**
     * The items key holds an object that wraps the array, so the payload reads "items": {"items":
     * [...]}.
     */
    @JsonClass(generateAdapter = true)
    data class CartItemNodesResponse(
        val items: List<CartItemResponse>
    )

    /**
     * All four fields are required, including the required flag itself, so a custom field missing
     * any of them fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class CartCustomFieldResponse(
        val id: String,
        val name: String,
        val value: String,
        val required: Boolean
    )
}
