/*
 * Builds the mutation that sets one custom field on a cart and returns the updated cart through
 * CartFragment. cartId and customFieldId are always written, while value and countryOverride are
 * written only when present. countryOverride is not an argument of setCartCustomField. The
 * document uses it only for displayedFees inside CartFragment.
 */
package app.graphql

import app.graphql.adapter.SetCartCustomFieldAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2
import xc.a

/**
 * countryOverride defaults to Optional.Absent.a, so a caller that omits it sends no
 * countryOverride key.
 */
data class SetCartCustomFieldMutation(
  val cartId: String,
  val customFieldId: Long,
  val value: Optional<*>,
  val countryOverride: Optional<*> = Optional.Absent.a,
) : p_2 {
  // Operation id (hash of the document)
  override fun b(): String = "021c895bc068d0c8bcde727343838a4b3bf116d93fa65465e77eeae5502934f8"

  override fun name(): String = "SetCartCustomField"

  // Operation document
  override fun c(): String = "mutation SetCartCustomField(${'$'}cartId: String!, ${'$'}customFieldId: Long!, ${'$'}value: String, ${'$'}countryOverride: Country) { setCartCustomField(cartId: ${'$'}cartId, customFieldId: ${'$'}customFieldId, value: ${'$'}value) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: ${'$'}countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

  // Response adapter
  override fun a(): c0_2 = c_2.c(SetCartCustomFieldAdapter, false)

  // Writes the required variables and the optional ones that are present
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.O0("cartId")
    c_2.a.a(writer, customScalarAdapters, cartId)

    writer.O0("customFieldId")
    // customFieldId is a Long matching the Long! variable, so it goes through c_2.e rather than
    // the c_2.a used for cartId.
    c_2.e.a(writer, customScalarAdapters, customFieldId)

    // Example: SetCartCustomFieldMutation("c1", 7L, Optional.Absent.a) writes only the cartId and
    // customFieldId keys and skips both optional ones.
    if (value is Optional.Present)
      run {
        writer.O0("value")
        c_2.d(c_2.h).l(writer, customScalarAdapters, value)
      }

    if (countryOverride is Optional.Present)
      run {
        writer.O0("countryOverride")
        // The Country variable is written through InputTypeAdapter.CHOICE_STATUS, wrapped in c_2.b
        // and then c_2.d.
        c_2.d(c_2.b(InputTypeAdapter.CHOICE_STATUS)).l(writer, customScalarAdapters,
            countryOverride)
      }

  }
}
