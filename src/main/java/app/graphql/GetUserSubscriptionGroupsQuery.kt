/*
 * Describes a GraphQL query that reads a customer's preference center through two loyalty tokens:
 * the title, legal copy, sections and the user preferences in each section. b(), c() and name()
 * return the companion constants, and a() passes CustomerAdapter2 to c_2.c. d() writes both
 * required tokens, and equals, hashCode and toString use both of them.
 */
package app.graphql

import app.graphql.adapter.CustomerAdapter2
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

class GetUserSubscriptionGroupsQuery(
  val loyaltyAuthenticationToken: String,
  val loyaltyAccessToken: String,
) : v_2 {
  public override fun a(): c0_2 =
      c_2.c(CustomerAdapter2, false)

  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes loyaltyAuthenticationToken and then loyaltyAccessToken, each as a name followed by its
   * value through c_2.a.a. Both are String! in the document, so neither is skipped.
   */
  public override fun d(writer: f_2,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.O0("loyaltyAuthenticationToken")
    c_2.a.a(writer, customScalarAdapters, loyaltyAuthenticationToken)
    writer.O0("loyaltyAccessToken")
    c_2.a.a(writer, customScalarAdapters, loyaltyAccessToken)}

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetUserSubscriptionGroupsQuery) return false
    if (loyaltyAuthenticationToken != other.loyaltyAuthenticationToken) return false
    if (loyaltyAccessToken != other.loyaltyAccessToken) return false
    return true
  }

  /**
   * Gives h1*31 + h2, so swapping the two token values usually changes the hash. For example,
   * hashes 1 and 2 give 33, while 2 and 1 give 63.
   */
  public override fun hashCode(): Int {
    var hash = loyaltyAuthenticationToken.hashCode()
    hash = hash * 31 + loyaltyAccessToken.hashCode()
    return hash
  }

  public override fun toString():
      String = "GetUserSubscriptionGroupsQuery(loyaltyAuthenticationToken=${loyaltyAuthenticationToken}, loyaltyAccessToken=${loyaltyAccessToken})"

  public companion object {
    /**
     * Both tokens are passed to the customer field, and the result is read through
     * PreferenceCenterFragment after __typename.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetUserSubscriptionGroups(\$loyaltyAuthenticationToken: String!, \$loyaltyAccessToken: String!) { customer(loyaltyAuthenticationToken: \$loyaltyAuthenticationToken, loyaltyAccessToken: \$loyaltyAccessToken) { __typename ...PreferenceCenterFragment } }  fragment PreferenceCenterFragment on Customer { preferenceCenter { title footerLegalCopy sections { title description status userPreferences { title preferenceId description legalCopy subscriptionType status } } } }"

    public val OPERATION_ID: String =
        "23187113044565e263132a93dfe9401c2a93a63b74ed69ee1f61db0f933645c1"

    public val OPERATION_NAME: String = "GetUserSubscriptionGroups"
  }
}
