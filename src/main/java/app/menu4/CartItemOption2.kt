/*
 * Value type for one option on a cart item: its quantity, two ids and a name.
 */
package app.menu4

data class CartItemOption2(
  val quantity: Int,
  val id: String,
  val optionId: String,
  val name: String,
) {
  /**
   * Folds id, optionId, quantity and name with the usual 31 multiplier, so it covers the same
   * fields that data-class equality compares.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + optionId.hashCode()
    result = 31 * result + quantity
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "CartItemOption(" +
        "id=$id, " +
        "optionId=$optionId, " +
        "quantity=$quantity, " +
        "name=$name" +
        ")"
  }
}
