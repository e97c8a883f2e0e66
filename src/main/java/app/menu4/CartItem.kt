/*
 * Holds one cart line: a product, its count, who it is for, free-text instructions and an optional
 * list of options. Equality and hashing both cover all six fields, so two items are equal only
 * when every field matches, including the whole options list.
 */
package app.menu4

public class CartItem(
  public val productId: String?,
  public val name: String?,
  public val quantity: Long,
  public val recipient: String?,
  public val specialInstructions: String?,
  public val options: List<Option2?>?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CartItem) return false
    if (productId != other.productId) return false
    if (name != other.name) return false
    if (quantity != other.quantity) return false
    if (recipient != other.recipient) return false
    if (specialInstructions != other.specialInstructions) return false
    if (options != other.options) return false
    return true
  }

  /**
   * Folds the fields in declaration order with multiplier 31, and a null field adds 0; with every
   * nullable field null and quantity 1 the result is 31*31*31*1 = 29791, and large values wrap
   * around in Int arithmetic.
   */
  override fun hashCode(): kotlin.Int {
    var __result = productId?.hashCode() ?: 0
    __result = 31 * __result + (name?.hashCode() ?: 0)
    __result = 31 * __result + quantity.hashCode()
    __result = 31 * __result + (recipient?.hashCode() ?: 0)
    __result = 31 * __result + (specialInstructions?.hashCode() ?: 0)
    __result = 31 * __result + (options?.hashCode() ?: 0)
    return __result
  }

  /**
   * Prints under the name Item, and the options list prints through the list's own toString.
   */
  override fun toString(): kotlin.String =
      """Item(productId=${productId}, name=${name}, quantity=${quantity}, recipient=${recipient}, specialInstructions=${specialInstructions}, options=${options})"""
}
