/*
 * Holds a loyalty balance, membership id, deal list and untyped reward list; toString drops the
 * numeric suffix.
 */
package app.graphql

data class LoyaltyAccountWithRedeemables2(
  @JvmField
  val balance: Double,
  @JvmField
  val membershipId: String?,
  @JvmField
  val deals: List<Deal?>?,
  @JvmField
  val rewards: List<Any?>?,
) {
  override fun toString(): String =
      "LoyaltyAccountWithRedeemables(balance=$balance, membershipId=$membershipId, deals=$deals, rewards=$rewards)"
}
