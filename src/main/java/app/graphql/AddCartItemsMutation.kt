/*
 * Builds the AddCartItems GraphQL mutation: it holds a cart id and a list of product inputs, and
 * it supplies a fixed operation name, id and document. When a request is serialized, d writes
 * those values as variables. The document returns the updated cart through CartFragment, which
 * also takes $countryOverride for its displayedFees field. equals, hashCode and toString cover
 * cartId, products and countryOverride, so two instances with the same cart id and equal product
 * lists compare equal.
 */
package app.graphql

import app.graphql.adapter.AddCartItemsMutationAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

class AddCartItemsMutation(
  val cartId: String,
  val products: List<BillingRequestInput?>,
) : p_2 {
  /**
   * Fixed to the absent value rather than taken from the constructor; it still takes part in
   * equals, hashCode and toString.
   */
  val countryOverride: Optional<Country?> = Optional.Absent.a

  override fun name() = "AddCartItems"

  // Operation id
  override fun b() = "5e6b8bad21e9c0087e6f752af0278e95b5ac6b3fe6113ee41aab705333909e96"

  // Operation document
  override fun c() =
      """mutation AddCartItems(${'$'}cartId: String!, ${'$'}products: [ProductToBasketRequestInput]!, ${'$'}countryOverride: Country) { addCartItems(cartId: ${'$'}cartId, products: ${'$'}products) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: ${'$'}countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"""

  // Writes the operation variables; countryOverride only when present
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Variables are passed in the order the document declares them: cartId, products, then the
    // optional countryOverride, each name handed to the writer just before its value.
    writer.O0("cartId")
    c_2.a.a(writer, customScalarAdapters, cartId)
    writer.O0("products")
    c_2.a(c_2.b(c_2.c(InputTypeAdapter.BILLING_INPUT,
        false))).i(writer, customScalarAdapters, products)
    // Only an Optional.Present value produces a countryOverride entry; an absent one leaves the
    // variable out entirely rather than writing null.
    if (countryOverride is Optional.Present) {
      writer.O0("countryOverride")
      c_2.d(c_2.b(InputTypeAdapter.CHOICE_STATUS)).l(writer,
          customScalarAdapters, countryOverride)
    }
  }

  // Response adapter
  override fun a() = c_2.c(AddCartItemsMutationAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddCartItemsMutation) return false

    // products uses List equality, element by element in order, so the same products in a
    // different order make two mutations unequal.
    if (cartId != other.cartId) return false
    if (products != other.products) return false
    if (countryOverride != other.countryOverride) return false
    return true
  }

  override fun hashCode(): Int {
    // With hash codes 2, 5 and 7 for cartId, products and countryOverride, the result is
    // (31*2+5)*31+7 = 2084; Int overflow wraps silently on large values.
    var result = cartId.hashCode()
    result = 31 * result + products.hashCode()
    result = 31 * result + countryOverride.hashCode()
    return result
  }

  override fun toString() =
      "AddCartItemsMutation(cartId=$cartId, products=$products, countryOverride=$countryOverride)"

}
