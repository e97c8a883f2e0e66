/*
 * Builds the query that fetches the billing methods available on one cart, with each method's
 * saved accounts. The single non-null cartId is written as a variable on every call, and the
 * response is read through FetchCartAdapter2 wrapped by c_2.c.
 */
package app.graphql

import app.graphql.adapter.FetchCartAdapter2
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

data class AvailableBillingMethodsQuery(
  val cartId: String,
) : v_2 {
  // Operation id (hash of the document)
  override fun b(): String = "cec2b2c4635017c1fb70f00ff63ac8592ee8077bb5190b1e848a89c37e628781"

  /**
   * Matches the operation name declared in the document string rather than the class name.
   */
  override fun name(): String = "AvailableBillingMethodsQuery"

  // Operation document
  override fun c(): String = "query AvailableBillingMethodsQuery(${'$'}cartId: String!) { fetchCart(cartId: ${'$'}cartId) { __typename ...AvailableBillingMethods } }  fragment AvailableBillingMethods on Cart { availableBillingMethods { id name type accounts { accountId accountType cardType cardSuffix description expiration balance isDefault requiresRevalidation } } }"

  // Writes the operation variables
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.O0("cartId")
    c_2.a.a(writer, customScalarAdapters, cartId)
  }

  // Response adapter
  override fun a(): c0_2 = c_2.c(FetchCartAdapter2, false)
}
