/*
 * Holds one billing account's fields as an immutable value; balance is the only field that may be
 * null.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class BillingAccount2(
  val accountId: String,
  val accountType: String,
  val cardType: String,
  val cardSuffix: String,
  val description: String,
  val expiration: String,
  val balance: Double?,
  val isDefault: Boolean,
  val requiresRevalidation: Boolean,
) : Fragment.Data {
  /**
   * Prints the label BillingAccountFragment instead of the class name, so log output shows that
   * label.
   */
  override fun toString(): String =
    "BillingAccountFragment(accountId=$accountId, accountType=$accountType, cardType=$cardType, " +
      "cardSuffix=$cardSuffix, description=$description, expiration=$expiration, balance=$balance, " +
      "isDefault=$isDefault, requiresRevalidation=$requiresRevalidation)"
}
