/*
 * Builds the SetUserSubscriptionGroupStatuses GraphQL mutation, which sends a batch of preference
 * updates under a loyalty authentication token. It reads back a subscriptionGroupId and a message.
 * d writes the token and then the list as the two required variables. equals and hashCode use both
 * values, and the list is compared element by element.
 */
package app.graphql

import app.graphql.adapter.SetSubscriptionGroupStatusesAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.p_2

class SetUserSubscriptionGroupStatusesMutation(
  val loyaltyAuthenticationToken: String,
  val preferenceUpdates: List<PreferenceUpdateInput?>,
) : p_2 {
  override fun name() = "SetUserSubscriptionGroupStatuses"

  // Operation id
  override fun b() = "293012202e908db192c381ee784de28293d86440f44e65fbe2653f8c3d67728a"

  // Operation document
  override fun c() =
      """mutation SetUserSubscriptionGroupStatuses(${'$'}loyaltyAuthenticationToken: String!, ${'$'}preferenceUpdates: [PreferenceUpdateInput]!) { setUserSubscriptionGroupStatuses(loyaltyAuthenticationToken: ${'$'}loyaltyAuthenticationToken, preferenceUpdates: ${'$'}preferenceUpdates) { subscriptionGroupId message } }"""

  // Writes the operation variables
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Both variables are non-null in the document, so neither is guarded by a presence check.
    writer.O0("loyaltyAuthenticationToken")
    c_2.a.a(writer, customScalarAdapters, loyaltyAuthenticationToken)
    writer.O0("preferenceUpdates")
    c_2.a(c_2.b(c_2.c(InputTypeAdapter.CART_ITEM_INPUT,
        false))).i(writer, customScalarAdapters, preferenceUpdates)
  }

  // Response adapter
  override fun a() = c_2.c(SetSubscriptionGroupStatusesAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetUserSubscriptionGroupStatusesMutation) return false

    if (loyaltyAuthenticationToken != other.loyaltyAuthenticationToken) return false
    if (preferenceUpdates != other.preferenceUpdates) return false
    return true
  }

  override fun hashCode(): Int {
    var result = loyaltyAuthenticationToken.hashCode()
    // List hashCode is built from the elements in order, so the same updates in a different order
    // generally hash differently and never compare equal.
    result = 31 * result + preferenceUpdates.hashCode()
    return result
  }

  override fun toString() =
      "SetUserSubscriptionGroupStatusesMutation(loyaltyAuthenticationToken=$loyaltyAuthenticationToken, preferenceUpdates=$preferenceUpdates)"

}
