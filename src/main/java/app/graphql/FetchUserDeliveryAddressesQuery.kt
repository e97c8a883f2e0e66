/*
 * Describes a GraphQL query that lists a user's saved delivery addresses for one checkout access
 * token. b(), c() and name() return the companion constants, a() passes
 * UserDeliveryAddressesAdapter to c_2.c, and d() writes the single required variable. Equality and
 * hashing depend only on checkoutAccessToken.
 */
package app.graphql

import app.graphql.adapter.UserDeliveryAddressesAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

class FetchUserDeliveryAddressesQuery(
  val checkoutAccessToken: String,
) : v_2 {
  public override fun a(): c0_2 =
      c_2.c(UserDeliveryAddressesAdapter, false)

  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The token is non-null and declared String!, so it is written on every call with no presence
   * check.
   */
  public override fun d(writer: f_2,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.O0("checkoutAccessToken")
    c_2.a.a(writer, customScalarAdapters, checkoutAccessToken)}

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchUserDeliveryAddressesQuery) return false
    if (checkoutAccessToken != other.checkoutAccessToken) return false
    return true
  }

  public override fun hashCode(): Int {
    var hash = checkoutAccessToken.hashCode()
    return hash
  }

  public override fun toString():
      String = "FetchUserDeliveryAddressesQuery(checkoutAccessToken=${checkoutAccessToken})"

  public companion object {
    /**
     * The selected fields match the UserDeliveryAddress constructor values from id to phoneNumber,
     * in the same order.
     */
    public val OPERATION_DOCUMENT: String =
        "query FetchUserDeliveryAddressesQuery(\$checkoutAccessToken: String!) { userDeliveryAddresses(checkoutAccessToken: \$checkoutAccessToken) { id streetAddress building city zipCode specialInstructions phoneNumber } }"

    public val OPERATION_ID: String =
        "24ffd352e04f09737d495213ce87d98de2579259b0c8595eb84cb2591e5da3b4"

    public val OPERATION_NAME: String = "FetchUserDeliveryAddressesQuery"
  }
}
