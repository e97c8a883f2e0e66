/*
 * Pairs two nullable ids; toString labels them AppliedRedeemable, dropping the numeric suffix.
 */
package app.graphql

data class AppliedRedeemable3(
  val id: String?,
  val cartRedeemableId: String?,
) {
  override fun toString(): String =
      "AppliedRedeemable(id=$id, cartRedeemableId=$cartRedeemableId)"
}
