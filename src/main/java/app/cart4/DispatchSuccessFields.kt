/*
 * Carries the same delivery details as DispatchSuccess, but as a DispatchFieldsState whose
 * apartment/suite and special-instructions entries are z_2 values instead of strings.
 */
package app.cart4

import app.disclaimer.DeliveryDetailsDisclaimerContent
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import j5.z_2

/**
 * Keep these ten properties in step with DispatchSuccess, because both toString overrides print
 * the prefix "Success" and a log line won't show which of the two types produced it.
 */
data class DispatchSuccessFields(

    val deliveryTimeInMins: String,
    val dispatchRestaurant: RestaurantDisplayModel,
    val dispatchAddress: CartDeliveryAddressDisplayModel,
    val aptSuiteField: z_2,
    val specialInstructionsField: z_2,
    val dispatchFeeContent: DeliveryDetailsDisclaimerContent?,
    val cartFees: List<CartFeeDisplayModel>?,
    val isScheduledOrder: Boolean,
    val deliveryDate: String?,
    val deliveryTime: String?
) : DispatchFieldsState() {

    override fun toString(): String =
        "Success(deliveryTimeInMins=$deliveryTimeInMins, dispatchRestaurant=$dispatchRestaurant, " +
            "dispatchAddress=$dispatchAddress, aptSuiteField=$aptSuiteField, " +
            "specialInstructionsField=$specialInstructionsField, dispatchFeeContent=$dispatchFeeContent, " +
            "cartFees=$cartFees, isScheduledOrder=$isScheduledOrder, deliveryDate=$deliveryDate, " +
            "deliveryTime=$deliveryTime)"
}
