/*
 * Holds the delivery details shown once dispatch succeeds, as a DispatchState subtype whose
 * apartment/suite and special-instructions entries are already plain strings.
 */
package app.cart4

import app.disclaimer.DeliveryDetailsDisclaimerContent
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * deliveryDate and deliveryTime are nullable next to isScheduledOrder, and nothing here ties them
 * together, so callers decide when to read them.
 */
data class DispatchSuccess(
    val deliveryTimeInMins: String,
    val dispatchRestaurant: RestaurantDisplayModel,
    val dispatchAddress: CartDeliveryAddressDisplayModel,
    val aptSuiteValue: String,
    val specialInstructionsValue: String,
    val dispatchFeeContent: DeliveryDetailsDisclaimerContent?,
    val cartFees: List<CartFeeDisplayModel>?,
    val isScheduledOrder: Boolean,
    val deliveryDate: String?,
    val deliveryTime: String?
) : DispatchState() {

    /**
     * Labels the value "Success" rather than the class name and prints every constructor property
     * in declaration order.
     */
    override fun toString(): String =
        "Success(deliveryTimeInMins=$deliveryTimeInMins, dispatchRestaurant=$dispatchRestaurant, " +
            "dispatchAddress=$dispatchAddress, aptSuiteValue=$aptSuiteValue, " +
            "specialInstructionsValue=$specialInstructionsValue, dispatchFeeContent=$dispatchFeeContent, " +
            "cartFees=$cartFees, isScheduledOrder=$isScheduledOrder, deliveryDate=$deliveryDate, " +
            "deliveryTime=$deliveryTime)"
}
