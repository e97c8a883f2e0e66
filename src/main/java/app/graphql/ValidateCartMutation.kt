/*
 * Describes a GraphQL mutation that validates a cart by its id and reads back only a cartId. b(),
 * c() and name() return the companion constants, a() passes ValidateCartMutationAdapter to c_2.c,
 * and d() writes the single variable. Equality and hashing depend on cartId alone.
 */
package app.graphql

import app.graphql.adapter.ValidateCartMutationAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.p_2

class ValidateCartMutation(
  val cartId: String,
) : p_2 {
  public override fun a(): c0_2 =
      c_2.c(ValidateCartMutationAdapter, false)

  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * cartId is String! in the document, so it is written on every call with no Optional check.
   */
  public override fun d(writer: f_2,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.O0("cartId")
    c_2.a.a(writer, customScalarAdapters, cartId)}

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValidateCartMutation) return false
    if (cartId != other.cartId) return false
    return true
  }

  public override fun hashCode(): Int {
    var hash = cartId.hashCode()
    return hash
  }

  public override fun toString(): String = "ValidateCartMutation(cartId=${cartId})"

  public companion object {
    /**
     * The result selects only cartId, so no cart contents or totals come back from this operation.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation ValidateCart(\$cartId: String!) { validateCart(cartId: \$cartId) { cartId } }"

    public val OPERATION_ID: String =
        "41a6f514dc6807d2ae2f27e43f2c7a3f6256cc5bb6846cbc937d67ec149e0b4e"

    public val OPERATION_NAME: String = "ValidateCart"
  }
}
