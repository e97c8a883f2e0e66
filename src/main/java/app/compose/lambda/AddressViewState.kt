/*
 * Immutable view state for one address row: a leading icon, two text lines, a click callback, and
 * a trailing icon that is the same fixed resource in every instance. Equality and hashing are
 * written by hand, so lists of rows compare row by row.
 */
package app.compose.lambda

public class AddressViewState(
  public val leadingIconRes: Int,
  public val streetAddress: String,
  public val addressLineTwo: String,
  public val onClick: () -> Unit
) {
  // Drawable resource id
  public val trailingIconRes: Int = 2131230967

  /**
   * The trailing icon is left out of the comparison. It never varies, so this still agrees with
   * hashCode, which does include it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddressViewState) return false

    if (onClick != other.onClick) return false
    if (leadingIconRes != other.leadingIconRes) return false
    if (streetAddress != other.streetAddress) return false
    if (addressLineTwo != other.addressLineTwo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = onClick.hashCode()
    result = 31 * result + leadingIconRes.hashCode()
    result = 31 * result + streetAddress.hashCode()
    result = 31 * result + addressLineTwo.hashCode()
    result = 31 * result + trailingIconRes.hashCode()
    return result
  }

  override fun toString(): String {
    return "AddressViewState(onClick=$onClick, leadingIconRes=$leadingIconRes, streetAddress=$streetAddress, addressLineTwo=$addressLineTwo, trailingIconRes=$trailingIconRes)"
  }
}
