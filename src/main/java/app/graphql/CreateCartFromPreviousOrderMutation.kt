/*
 * Builds the CreateCartFromPreviousOrder GraphQL mutation, which asks for a new cart made from an
 * earlier order named by orderId and orderExtId, and returns it through CartFragment. The instance
 * supplies a fixed operation name, id and document. d writes its values as variables and skips the
 * optional ones that are absent. The caller passes checkoutAccessToken as an Optional, while
 * countryOverride is fixed when the instance is constructed. equals, hashCode and toString use all
 * five properties.
 */
package app.graphql

import app.graphql.adapter.CreateCartFromPreviousOrderAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

class CreateCartFromPreviousOrderMutation(
  val orderId: String,
  val orderExtId: String,
  val checkoutAccessToken: Optional<String?>,
  val ignoreUnavailableProducts: Boolean,
) : p_2 {
  /**
   * Fixed to the absent value rather than taken from the constructor.
   */
  val countryOverride: Optional<Country?> = Optional.Absent.a

  override fun name() = "CreateCartFromPreviousOrder"

  // Operation id
  override fun b() = "d7930efea82e95481a01fec93242e5b911a27171a8e76e4cb5760902d9167db3"

  // Operation document
  override fun c() =
      """mutation CreateCartFromPreviousOrder(${'$'}orderId: String!, ${'$'}orderExtId: String!, ${'$'}checkoutAccessToken: String, ${'$'}ignoreUnavailableProducts: Boolean!, ${'$'}countryOverride: Country) { createCartFromPreviousOrder(checkoutAccessToken: ${'$'}checkoutAccessToken, orderId: ${'$'}orderId, orderExtId: ${'$'}orderExtId, ignoreUnavailableProducts: ${'$'}ignoreUnavailableProducts) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: ${'$'}countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"""

  // Writes the operation variables; optional ones only when present
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Order follows the document's variable list; the two required ids come first and are never
    // skipped.
    writer.O0("orderId")
    c_2.a.a(writer, customScalarAdapters, orderId)
    writer.O0("orderExtId")
    c_2.a.a(writer, customScalarAdapters, orderExtId)
    // Absent leaves checkoutAccessToken out; Present, even when it wraps null, passes both the
    // name and the value to the writer.
    if (checkoutAccessToken is Optional.Present) {
      writer.O0("checkoutAccessToken")
      c_2.d(c_2.h).l(writer, customScalarAdapters,
          checkoutAccessToken)
    }
    // Written unconditionally, between the two optional variables.
    writer.O0("ignoreUnavailableProducts")
    c_2.f.a(writer, customScalarAdapters, ignoreUnavailableProducts)
    if (countryOverride is Optional.Present) {
      writer.O0("countryOverride")
      c_2.d(c_2.b(InputTypeAdapter.CHOICE_STATUS)).l(writer,
          customScalarAdapters, countryOverride)
    }
  }

  // Response adapter
  override fun a() =
      c_2.c(CreateCartFromPreviousOrderAdapter,false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateCartFromPreviousOrderMutation) return false

    if (orderId != other.orderId) return false
    if (orderExtId != other.orderExtId) return false
    if (checkoutAccessToken != other.checkoutAccessToken) return false
    if (ignoreUnavailableProducts != other.ignoreUnavailableProducts) return false
    if (countryOverride != other.countryOverride) return false
    return true
  }

  override fun hashCode(): Int {
    var result = orderId.hashCode()
    result = 31 * result + orderExtId.hashCode()
    result = 31 * result + checkoutAccessToken.hashCode()
    // Boolean hashCode is 1231 for true and 1237 for false, so flipping ignoreUnavailableProducts
    // changes the final value by 6*31 = 186, because the next line multiplies by 31 once more.
    result = 31 * result + ignoreUnavailableProducts.hashCode()
    result = 31 * result + countryOverride.hashCode()
    return result
  }

  override fun toString() =
      "CreateCartFromPreviousOrderMutation(orderId=$orderId, orderExtId=$orderExtId, checkoutAccessToken=$checkoutAccessToken, ignoreUnavailableProducts=$ignoreUnavailableProducts, countryOverride=$countryOverride)"

}
