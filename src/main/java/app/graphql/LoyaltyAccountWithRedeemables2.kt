package app.graphql

data class LoyaltyAccountWithRedeemables2(
  val balance: Double,
  val membershipId: String?,
  val deals: List<Any?>?,
  val rewards: List<Any?>?,
) {
  /**
   * The label drops the 2 suffix. Only balance is non-null.
   */
  override fun toString(): String =
      "LoyaltyAccountWithRedeemables(balance=$balance, membershipId=$membershipId, deals=$deals, rewards=$rewards)"
}
