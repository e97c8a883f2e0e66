/*
 * Builds the CreateCart GraphQL mutation, which creates a cart for a restaurant and handoff method
 * and returns it through the CartFragment selection. Constructor values become fields that
 * serializeVariables writes as JSON variables, and the operation text from document() refers to
 * them by name. CreateCartAdapter, wrapped by obj(), parses the reply. The fragment text is the
 * same one FetchCartQuery sends, so both operations yield the same cart fields, including
 * displayedFees, which takes the countryOverride variable. equals and hashCode compare all four
 * fields.
 */
package app.graphql

import app.cart.input.HandoffMethod2
import app.graphql.adapter.CreateCartAdapter
import app.graphql.input.InputTypeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.graphql.runtime.obj
import com.apollographql.apollo.api.present

/**
 * The CreateCart mutation creates a cart at the given restaurant for the given handoff method.
 */
class CreateCartMutation(
  checkoutAccessToken: Optional<String?>,
  handoffMethod: HandoffMethod2,
  restaurantId: String,
) : Mutation<Mutation.Data> {
  val checkoutAccessToken: Optional<String?> = checkoutAccessToken

  /**
   * Written with writer.value(rawValue), the enum's server-side name, rather than through an
   * adapter; it fills the HandoffMethodEnum! variable.
   */
  val handoffMethod: HandoffMethod2 = handoffMethod

  val restaurantId: String = restaurantId

  /**
   * Fixed at Absent, so the countryOverride branch in serializeVariables is skipped and
   * displayedFees is sent no override value.
   */
  val countryOverride: Optional<Country?> = Optional.Absent

  override fun rootField(): com.apollographql.apollo.api.CompiledField = app.graphql.runtime.mutationRootField()

  override fun name(): String {
    return "CreateCart"
  }

  override fun document(): String {
    // createCart itself only receives handoffMethod, restaurantId and checkoutAccessToken.
    // countryOverride is declared solely for the displayedFees field inside the fragment, and
    // items are limited to the last 50 nodes.
    return "mutation CreateCart(\$checkoutAccessToken: String, \$handoffMethod: HandoffMethodEnum!, \$restaurantId: String!, \$countryOverride: Country) { createCart(handoffMethod: \$handoffMethod, restaurantId: \$restaurantId, checkoutAccessToken: \$checkoutAccessToken) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"
  }

  override fun id(): String {
    return "e3edd8ff7edaefc901f7215c870af4db40ceb0fdff696d2ae527471f755bada7"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The required variables below are written unconditionally; only the optional token is
    // skipped. For example, an Absent token gives a JSON object holding just handoffMethod and
    // restaurantId.
    if (checkoutAccessToken is Optional.Present) {
      writer.name("checkoutAccessToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, checkoutAccessToken)
    }
    writer.name("handoffMethod")
    writer.value(handoffMethod.rawValue)
    writer.name("restaurantId")
    StringAdapter.toJson(writer, customScalarAdapters, restaurantId)
    if (countryOverride is Optional.Present) {
      writer.name("countryOverride")
      InputTypeAdapter.CHOICE_STATUS.nullable().present().toJson(writer, customScalarAdapters, countryOverride)
    }
  }

  override fun adapter(): Adapter<Mutation.Data> {
    return CreateCartAdapter.obj()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateCartMutation) return false

    if (checkoutAccessToken != other.checkoutAccessToken) return false
    if (handoffMethod != other.handoffMethod) return false
    if (restaurantId != other.restaurantId) return false
    if (countryOverride != other.countryOverride) return false

    return true
  }

  /**
   * Folds the four fields with a 31 multiplier, so carts requested with equal arguments hash
   * alike.
   */
  override fun hashCode(): Int {
    var result = checkoutAccessToken.hashCode()
    result = 31 * result + handoffMethod.hashCode()
    result = 31 * result + restaurantId.hashCode()
    result = 31 * result + countryOverride.hashCode()
    return result
  }

  override fun toString(): String {
    return "CreateCartMutation(checkoutAccessToken=$checkoutAccessToken, handoffMethod=$handoffMethod, restaurantId=$restaurantId, countryOverride=$countryOverride)"
  }

}
