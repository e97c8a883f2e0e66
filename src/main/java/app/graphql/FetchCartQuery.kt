/*
 * Builds the FetchCart GraphQL query, which looks up one cart by id and returns the same
 * CartFragment fields as CreateCartMutation. serializeVariables writes cartId and, when present,
 * countryOverride, and the query text from document() uses them. FetchCartAdapter4 turns the reply
 * into data. Because equals and hashCode cover both fields, two queries for the same cartId
 * compare equal.
 */
package app.graphql

import app.graphql.adapter.FetchCartAdapter4
import app.graphql.input.InputTypeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.graphql.runtime.obj
import com.apollographql.apollo.api.present

/**
 * Retrieve a cart by cartId from GraphQL
 */
class FetchCartQuery(cartId: String) : Query<Query.Data> {
  val cartId: String = cartId

  /**
   * Always Absent here, so countryOverride is never sent and the displayedFees field in the
   * fragment gets no value for its argument.
   */
  val countryOverride: Optional<Country?> = Optional.Absent

  override fun rootField(): com.apollographql.apollo.api.CompiledField = app.graphql.runtime.queryRootField()

  override fun name(): String {
    return "FetchCart"
  }

  override fun document(): String {
    // The items connection asks for at most the last 50 item nodes of the cart.
    return "query FetchCart(\$cartId: String!, \$countryOverride: Country) { fetchCart(cartId: \$cartId) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"
  }

  override fun id(): String {
    return "a61c5972cf19264bb5e747d0c7f60358322bdbb0f30cd23551dc4f879707a4e8"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // cartId is String! in the document, so it is written on every call with no presence check.
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, cartId)
    if (countryOverride is Optional.Present) {
      writer.name("countryOverride")
      InputTypeAdapter.CHOICE_STATUS.nullable().present().toJson(writer, customScalarAdapters, countryOverride)
    }
  }

  /**
   * Response parsing is handled by FetchCartAdapter4 wrapped by obj().
   */
  override fun adapter(): Adapter<Query.Data> {
    return FetchCartAdapter4.obj()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchCartQuery) return false

    if (cartId != other.cartId) return false
    if (countryOverride != other.countryOverride) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines cartId and countryOverride with a 31 multiplier, in step with equals.
    var result = cartId.hashCode()
    result = 31 * result + countryOverride.hashCode()
    return result
  }

  override fun toString(): String {
    return "FetchCartQuery(cartId=$cartId, countryOverride=$countryOverride)"
  }

}
