/*
 * Describes the SetCartTimeWanted GraphQL mutation for the p_2 interface: the constructor takes
 * the cart id and a wanted time split into five Int parts, and d() turns them into the mutation's
 * variables. The document asks for the whole cart back through CartFragment. countryOverride is
 * the one optional variable, and it takes part in equals, hashCode and toString like the others.
 */
package app.graphql

import app.graphql.adapter.SetCartTimeWantedAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

class SetCartTimeWantedMutation(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val cartId: String,
) : p_2 {
    /**
     * This is not a constructor argument, so every instance takes its value from Optional.Absent.a. In the
     * document, $countryOverride only feeds displayedFees inside CartFragment.
     */
    val countryOverride: Optional<*> = Optional.Absent.a

    // Response adapter
    override fun a(): c0_2 = c_2.c(SetCartTimeWantedAdapter, false)

    // Operation id
    override fun b(): String = "818553d2506ecd0148d0693454a55723f52c501546d9d20df32529adf8523046"

    // Operation document
    override fun c(): String = "mutation SetCartTimeWanted(\$cartId: String!, \$year: Int!, \$month: Int!, \$day: Int!, \$hour: Int!, \$minute: Int!, \$countryOverride: Country) { setCartTimeWanted(cartId: \$cartId, year: \$year, month: \$month, day: \$day, hour: \$hour, minute: \$minute) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

    // Writes the operation variables; countryOverride only when present
    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Variables are written in the order the document declares them: cartId first, then the
        // five time parts, with countryOverride last.
        writer.O0("cartId")
        c_2.a.a(writer, customScalarAdapters, cartId)
        writer.O0("year")
        // The five time parts are written unchanged through one shared adapter; nothing here
        // checks that month, day, hour or minute fall in any range.
        val intAdapter = c_2.b
        intAdapter.a(writer, customScalarAdapters, year)
        writer.O0("month")
        intAdapter.a(writer, customScalarAdapters, month)
        writer.O0("day")
        intAdapter.a(writer, customScalarAdapters, day)
        writer.O0("hour")
        intAdapter.a(writer, customScalarAdapters, hour)
        writer.O0("minute")
        intAdapter.a(writer, customScalarAdapters, minute)
        // $countryOverride is declared as a nullable Country, so when the value is not a Optional.Present it is
        // left out entirely, name and value both.
        if (countryOverride is Optional.Present) {
            writer.O0("countryOverride")
            // Unlike the other variables, the Optional itself is passed on here, not an unwrapped
            // value.
            c_2.d(c_2.b(InputTypeAdapter.CHOICE_STATUS)).l(writer, customScalarAdapters, countryOverride)
        }
    }

    /**
     * && binds tighter than ||, so this is true for the same instance, or for another
     * SetCartTimeWantedMutation that matches on all seven fields.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is SetCartTimeWantedMutation &&
            cartId == other.cartId &&
            year == other.year &&
            month == other.month &&
            day == other.day &&
            hour == other.hour &&
            minute == other.minute &&
            countryOverride == other.countryOverride
    }

    /**
     * Ints add in as their own values. With cartId hash 1 and time parts 2, 3, 4, 5 and 6, the
     * running value is 33, 1026, 31810, 986115 and then 30569571. That is multiplied by 31 before
     * countryOverride's hash is added.
     */
    override fun hashCode() =
        (31 * (31 * (31 * (31 * (31 * cartId.hashCode() + year) + month) + day) + hour) + minute) * 31 +
            countryOverride.hashCode()

    override fun name() = "SetCartTimeWanted"

    override fun toString(): String =
        "SetCartTimeWantedMutation(cartId=$cartId, year=$year, month=$month, day=$day, hour=$hour, minute=$minute, countryOverride=$countryOverride)"
}
