/*
 * Builds the GetEstimatedPoints GraphQL query, which asks fetchCart for only the estimatedPoints
 * of the cart named by cartId. d writes its single variable, and the response is read through the
 * adapter named for fetchCart, the document's only root field. equals and hashCode rest on cartId
 * alone.
 */
package app.graphql

import app.graphql.adapter.FetchCartAdapter
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

class GetEstimatedPointsQuery(
  val cartId: String,
) : v_2 {
  override fun name() = "GetEstimatedPoints"

  // Operation id
  override fun b() = "8afe36d843ddd5d3f494d80483daeb3ff48f67a7314b0509a4e61bee1db25987"

  // Operation document
  override fun c() =
      """query GetEstimatedPoints(${'$'}cartId: String!) { fetchCart(cartId: ${'$'}cartId) { estimatedPoints } }"""

  // Writes the operation variables
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // cartId is String! in the document, so it is written on every call with no presence check.
    writer.O0("cartId")
    c_2.a.a(writer, customScalarAdapters, cartId)
  }

  // Response adapter
  override fun a() = c_2.c(FetchCartAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetEstimatedPointsQuery) return false

    if (cartId != other.cartId) return false
    return true
  }

  override fun hashCode(): Int {
    return cartId.hashCode()
  }

  override fun toString() = "GetEstimatedPointsQuery(cartId=$cartId)"

}
