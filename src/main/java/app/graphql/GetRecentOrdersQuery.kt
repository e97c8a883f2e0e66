package app.graphql

import app.graphql.adapter.CustomerFieldAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.v_2

/**
 * Both tokens are optional, declared as nullable Strings. loyaltyAuthenticationToken goes to
 * customer, and checkoutAccessToken goes to orderHistory inside it.
 */
class GetRecentOrdersQuery(
    val checkoutAccessToken: Optional<*>,
    val loyaltyAuthenticationToken: Optional<*>,
) : v_2 {
    // Response adapter
    override fun a(): c0_2 = c_2.c(CustomerFieldAdapter, false)

    // Operation id
    override fun b(): String = "a6a66fd13a2dce6166bb30800b3435beea9a0124e2a411d06437a90815b64022"

    // Operation document
    override fun c(): String = "query GetRecentOrders(\$checkoutAccessToken: String, \$loyaltyAuthenticationToken: String) { customer(loyaltyAuthenticationToken: \$loyaltyAuthenticationToken) { orderHistory(checkoutAccessToken: \$checkoutAccessToken) { __typename ...OrderFragment } } }  fragment OrderFragment on Order { id oloId vendorId status subTotal salestax fees { amount description note displayTextOverride } totalFees total timeMode tip deliveryAddress { streetAddress building city state zipCode country specialInstructions phoneNumber } customFields { id label value required validationregex scope } discount discounts { description amount } ordeRref timePlaced readyTime vendorName deliveryMode customerHandoffCharge arrivalStatus products { id productId baseCost instructions name quantity totalCost specialInstructions recipient cartItemOptions { id optionId name quantity cost metric indent } } deliveries { id status driverName driverPhoneNumber deliveryService } }"

    // Writes only the variables that are present
    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Each token is written only when it is a Optional.Present. Otherwise its name and value are both left
        // out, which a nullable GraphQL variable allows.
        if (checkoutAccessToken is Optional.Present) {
            writer.O0("checkoutAccessToken")
            c_2.d(c_2.h).l(writer, customScalarAdapters, checkoutAccessToken)
        }
        if (loyaltyAuthenticationToken is Optional.Present) {
            writer.O0("loyaltyAuthenticationToken")
            c_2.d(c_2.h).l(writer, customScalarAdapters, loyaltyAuthenticationToken)
        }
    }

    /**
     * Compares both tokens whether or not they are Optional.Present, so an omitted token and a present one make
     * different queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is GetRecentOrdersQuery &&
            checkoutAccessToken == other.checkoutAccessToken &&
            loyaltyAuthenticationToken == other.loyaltyAuthenticationToken
    }

    override fun hashCode() = 31 * checkoutAccessToken.hashCode() + loyaltyAuthenticationToken.hashCode()

    override fun name() = "GetRecentOrders"

    override fun toString() =
        "GetRecentOrdersQuery(checkoutAccessToken=$checkoutAccessToken, loyaltyAuthenticationToken=$loyaltyAuthenticationToken)"
}
