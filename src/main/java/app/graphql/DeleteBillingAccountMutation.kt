/*
 * Describes the GraphQL mutation that deletes a billing account, with both the checkout access
 * token and the account id optional. As in the other operation classes here, b(), c() and name()
 * return the companion constants, and a() hands DeleteBillingAccountAdapter to c_2.c. d() writes
 * only the present variables, and equality and hashing cover both Optional values.
 */
package app.graphql

import app.graphql.adapter.DeleteBillingAccountAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2

/**
 * Both arguments are Optional, matching the nullable String variables the document declares.
 */
class DeleteBillingAccountMutation(
  val checkoutAccessToken: Optional<*>,
  val accountId: Optional<*>,
) : p_2 {
  public override fun a(): c0_2 =
      c_2.c(DeleteBillingAccountAdapter, false)

  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * If neither value is a Optional.Present, nothing is written, and both variables reach the server unset.
   */
  public override fun d(writer: f_2,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Both variables are optional and only written when present
    if (checkoutAccessToken is Optional.Present) {
      writer.O0("checkoutAccessToken")
      // Both variables use the same c_2.d(c_2.h) path, because both are declared as the same
      // nullable String type in the document.
      c_2.d(c_2.h).l(writer, customScalarAdapters, checkoutAccessToken)
    }
    if (accountId is Optional.Present) {
      writer.O0("accountId")
      c_2.d(c_2.h).l(writer, customScalarAdapters, accountId)
    }}

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteBillingAccountMutation) return false
    if (checkoutAccessToken != other.checkoutAccessToken) return false
    if (accountId != other.accountId) return false
    return true
  }

  /**
   * The result is h1*31 + h2. For example, hashes 1 and 2 give 33.
   */
  public override fun hashCode(): Int {
    var hash = checkoutAccessToken.hashCode()
    hash = hash * 31 + accountId.hashCode()
    return hash
  }

  public override fun toString(): String = "DeleteBillingAccountMutation(checkoutAccessToken=${checkoutAccessToken}, accountId=${accountId})"

  public companion object {
    /**
     * deleteBillingAccount has no selection set, so by GraphQL rules the field returns a scalar or
     * enum value and not an object.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation DeleteBillingAccount(\$checkoutAccessToken: String, \$accountId: String) { deleteBillingAccount(checkoutAccessToken: \$checkoutAccessToken, accountId: \$accountId) }"

    public val OPERATION_ID: String =
        "5fa7113e862985a0e37c6a4b2d0cfada702bf82353db0def05ea5a1533eb7b2d"

    public val OPERATION_NAME: String = "DeleteBillingAccount"
  }
}
