/*
 * Describes the SetCartTipAmount GraphQL mutation, which sets the tip amount on the cart
 * identified by basketId and reads the whole CartFragment back. basketId and amount are required.
 * countryOverride defaults to Optional.Absent.a and is used only by displayedFees in the response.
 * d() writes basketId, then amount, then countryOverride only when it is Optional.Present. The
 * response goes through SetCartTipAmountAdapter.
 */
package app.graphql

import app.graphql.adapter.SetCartTipAmountAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

/**
 * amount is a Kotlin Float while the query declares it as Decimal!, so the value sent is whatever
 * the Float holds.
 */
data class SetCartTipAmountMutation(
    val basketId: String,
    val amount: Float,
    val countryOverride: Optional<*> = Optional.Absent.a
) : p_2 {
    // Query document
    override fun c(): String = ("mutation SetCartTipAmount("+"$"+"basketId: String!, $"+"amount: Decimal!, "
            +"$"+"countryOverride: Country) { setCartTipAmount(amount: $"+"amount, basketId: "
            +"$"+"basketId) { __typename ...CartFragment } }  fragment CartFragment on Cart { "
            +"id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees "
            +"coupon { couponcode description } couponAction couponDiscount eligibleCoupon "
            +"couponErrorMessage customerHandoffCharge discount timeMode timeWanted "
            +"deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions "
            +"building } earliestReadyTime customFields { id "
            +"label value required } availableUpsell { title items { id name cost } } "
            +"fees { description amount displayTextOverride } displayedFees(countryOverride: "
            +"$"+"countryOverride) { description amount displayTextOverride } items(last: 50) "
            +"{ nodes { id productId name quantity specialInstructions recipient baseCost totalCost "
            +"isUpsell cartItemOptions { id optionId quantity name } } } "
            +"availableBillingMethods { id type } allowsTip suggestedTipAmount "
            +"suggestedTipPercentage suggestedTips { percent amount selected } }")

    // Operation id
    override fun b(): String = "d0d6a8c963a4beaad9ec40c61c1b4b33caba0fdc7ddfaae9e5ffcc809c998c77"

    /**
     * Matches the operation name declared at the start of c(); keep them in step when editing the
     * query.
     */
    override fun name(): String = "SetCartTipAmount"

    // Response adapter
    override fun a(): c0_2 = c_2.c(SetCartTipAmountAdapter, false)

    // Writes the variables; countryOverride only when present
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters,
	            withDefaultValues: Boolean) {
        // The query declares basketId and amount non-null, so both are written before
        // countryOverride with no presence check.
        writer.O0("""basketId""")
        c_2.a.a(writer, customScalarAdapters, basketId)
        writer.O0("""amount""")
        // amount goes through c_2.d while the String basketId goes through c_2.a, so the two
        // values use different adapters.
        c_2.d.a(writer, customScalarAdapters, amount)
        // countryOverride feeds only displayedFees and is written only when it is a Optional.Present.
        if (countryOverride is Optional.Present) {
        writer.O0("""countryOverride""")
        c_2.d(c_2.b(InputTypeAdapter.COUNTRY)).l(writer,
                customScalarAdapters, countryOverride)
        }
    }
}
