/*
 * Describes the ChangeCartHandoffMethod GraphQL mutation, which sends a
 * ChangeCartHandoffMethodInput and reads the updated cart back as CartFragment fields. c()
 * supplies the query text, b() a fixed operation id, a() the response adapter built from
 * ChangeHandoffMethodAdapter, and d() the variables. The query declares input non-null, so d()
 * writes it on every call. countryOverride defaults to Optional.Absent.a, so unless a caller
 * passes a Optional.Present, only input is written and the $countryOverride variable stays unset.
 */
package app.graphql

import app.cart.input.ChangeCartHandoffMethodInput
import app.graphql.adapter.ChangeHandoffMethodAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

/**
 * As a data class, two instances compare equal when their input and countryOverride are equal.
 */
data class ChangeCartHandoffMethodMutation(
    val input: ChangeCartHandoffMethodInput,
    val countryOverride: Optional<*> = Optional.Absent.a
) : p_2 {
    // Query document
    override fun c(): String = ("mutation ChangeCartHandoffMethod("
            +"$"+"input: ChangeCartHandoffMethodInput!, $"+"countryOverride: Country) "
            +"{ changeCartHandoffMethod(input: $"+"input) { "
            +"__typename ...CartFragment } }  fragment CartFragment on Cart "
            +"{ id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees "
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
    override fun b(): String = "6477401fe33444eb0fb5f8b4b169ec3106d652eba2f5bd77591d28b81a824f78"

    /**
     * Returns the same name as the operation declared at the start of c(); keep the two in step
     * when editing the query text.
     */
    override fun name(): String = "ChangeCartHandoffMethod"

    // Response adapter
    override fun a(): c0_2 = c_2.c(ChangeHandoffMethodAdapter, false)

    // Writes the variables; countryOverride only when present
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters,
	            withDefaultValues: Boolean) {
        // This key matches $input in c(). It has no Optional check because the query declares that
        // variable non-null.
        writer.O0("""input""")
        c_2.c(InputTypeAdapter.CART_HANDOFF_INPUT, false).a(writer, customScalarAdapters,
                input)
        // countryOverride feeds only displayedFees. It is written only when it is a Optional.Present, otherwise
        // the variable is absent.
        if (countryOverride is Optional.Present) {
        writer.O0("""countryOverride""")
        // The Optional itself is passed here, not an unwrapped value.
        c_2.d(c_2.b(InputTypeAdapter.COUNTRY)).l(writer,
                customScalarAdapters, countryOverride)
        }
    }
}
