package app.graphql

import app.graphql.adapter.UpdateCartItemsAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

/**
 * cartId and products are nullable in the query, so all three properties are Optional and each may be
 * skipped. The response repeats the CartFragment, including only the last 50 items.
 */
data class UpdateCartItemsMutation(
    val cartId: Optional<*>,
    val products: Optional<*>,
    val countryOverride: Optional<*> = Optional.Absent.a
) : p_2 {
    // Query document
    override fun c(): String = ("mutation UpdateCartItems("+"$"+"cartId: String, $"+"products: "
            +"[ProductToBasketRequestInput], $"+"countryOverride: Country) "
            +"{ updateCartItems(cartId: $"+"cartId, products: $"+"products) "
            +"{ __typename ...CartFragment } }  fragment CartFragment on Cart "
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
    override fun b(): String = "5164f87cbfce4066ad2b7bb9e0c9185a54616ea3b6fb7d46432223bc0f0533ee"

    /**
     * Must match the operation name declared in the query document.
     */
    override fun name(): String = "UpdateCartItems"

    // Response adapter
    override fun a(): c0_2 = c_2.c(UpdateCartItemsAdapter, false)

    // Writes only the variables that are present
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters,
	            withDefaultValues: Boolean) {
        // A value that is not a Optional.Present writes nothing, so that variable is absent from the request.
        if (cartId is Optional.Present) {
        writer.O0("""cartId""")
        c_2.d(c_2.h).l(writer, customScalarAdapters, cartId)
        }
        if (products is Optional.Present) {
        writer.O0("""products""")
        // This adapter chain must keep the shape of the declared type
        // [ProductToBasketRequestInput], which is a nullable list whose elements are also
        // nullable.
        c_2.d(c_2.b(c_2.a(c_2.b(c_2.c(InputTypeAdapter.PRODUCT_TO_BASKET_REQUEST_INPUT, false))))).l(writer, customScalarAdapters, products)
        }
        // countryOverride affects only displayedFees in the returned cart.
        if (countryOverride is Optional.Present) {
        writer.O0("""countryOverride""")
        c_2.d(c_2.b(InputTypeAdapter.COUNTRY)).l(writer,
                customScalarAdapters, countryOverride)
        }
    }
}
