/*
 * Describes the TransferCart GraphQL mutation for p_2. It calls transferBasket with the cart id
 * and restaurant id, and reads back the cart through CartFragment plus itemsNotTransferred. The
 * two ids are required strings and d() always writes them; countryOverride is optional and written
 * only when present. All three fields decide equals and hashCode.
 */
package app.graphql

import app.graphql.adapter.TransferCartMutation_AdapterTransferCart
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

class TransferCartMutation(
    val cartId: String,
    val restaurantId: String,
) : p_2 {
    /**
     * As in SetCartTimeWantedMutation, this is fixed at Optional.Absent.a rather than set by callers. The
     * document only reads it in displayedFees.
     */
    val countryOverride: Optional<*> = Optional.Absent.a

    // Response adapter
    override fun a(): c0_2 = c_2.c(TransferCartMutation_AdapterTransferCart, false)

    // Operation id
    override fun b(): String = "e349845623a719b278a4da188fb126d62aaa276f178bc6ed555d34062fbf08e2"

    // Operation document
    override fun c(): String = "mutation TransferCart(\$cartId: String!, \$restaurantId: String!, \$countryOverride: Country) { transferBasket(cartId: \$cartId, restaurantId: \$restaurantId) { cart { __typename ...CartFragment } itemsNotTransferred } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

    // Writes the operation variables; countryOverride only when present
    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Variables go out in the document's declared order: cartId, restaurantId, then
        // countryOverride. One string adapter is reused for both ids.
        writer.O0("cartId")
        val stringAdapter = c_2.a
        stringAdapter.a(writer, customScalarAdapters, cartId)
        writer.O0("restaurantId")
        stringAdapter.a(writer, customScalarAdapters, restaurantId)
        // When the value is not a Optional.Present, it is omitted instead of sent as null, which the optional
        // Country variable allows.
        if (countryOverride is Optional.Present) {
            writer.O0("countryOverride")
            // Same handling as in SetCartTimeWantedMutation: the Optional itself is passed on, not
            // an unwrapped value.
            c_2.d(c_2.b(InputTypeAdapter.CHOICE_STATUS)).l(writer, customScalarAdapters, countryOverride)
        }
    }

    /**
     * An expression body: && binds tighter than ||, so this is true for the same instance, or for
     * another TransferCartMutation equal on all three fields.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is TransferCartMutation &&
            cartId == other.cartId &&
            restaurantId == other.restaurantId &&
            countryOverride == other.countryOverride

    /**
     * With cartId hash 1, restaurantId hash 2 and countryOverride hash 3, this gives 31 * (31 * 1
     * + 2) + 3 = 1026.
     */
    override fun hashCode() = 31 * (31 * cartId.hashCode() + restaurantId.hashCode()) + countryOverride.hashCode()

    override fun name() = "TransferCart"

    override fun toString(): String =
        "TransferCartMutation(cartId=$cartId, restaurantId=$restaurantId, countryOverride=$countryOverride)"
}
