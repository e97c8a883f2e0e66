/*
 * Describes the CancelOrder mutation, which cancels an order by id and reads the order back
 * through OrderFragment. c() supplies that document, b() a fixed 64-character hex string, a() a
 * value built from CancelOrderAdapter, and d() writes the variables. Because it is a data class
 * with no overrides, equality and hashing come from orderId alone.
 */
package app.graphql

import app.graphql.adapter.CancelOrderAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2

data class CancelOrderMutation(
    val orderId: Optional<*>,
) : p_2 {
    override fun a(): c0_2 = c_2.c(CancelOrderAdapter, false)

    override fun b(): String = "16408540511cb1159090e15b6610ee8c8c7b1b985915b4f208a349c951d69e99"

    /**
     * The document declares $orderId as a nullable String, and like the other nullable variables
     * in these operations the matching property is an Optional, not a plain String.
     */
    override fun c(): String = "mutation CancelOrder(\$orderId: String) { cancelOrder(orderId: \$orderId) { __typename ...OrderFragment } }  fragment OrderFragment on Order { id oloId vendorId status subTotal salestax fees { amount description note displayTextOverride } totalFees total timeMode tip deliveryAddress { streetAddress building city state zipCode country specialInstructions phoneNumber } customFields { id label value required validationregex scope } discount discounts { description amount } ordeRref timePlaced readyTime vendorName deliveryMode customerHandoffCharge arrivalStatus products { id productId baseCost instructions name quantity totalCost specialInstructions recipient cartItemOptions { id optionId name quantity cost metric indent } } deliveries { id status driverName driverPhoneNumber deliveryService } }"

    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // If orderId is not a Optional.Present, no orderId key is written and cancelOrder receives no orderId
        // value from this request.
        if (orderId is Optional.Present) {
            writer.O0("orderId")
            c_2.d(c_2.h).l(writer, customScalarAdapters, orderId)
        }
    }

    override fun name(): String = "CancelOrder"
}
