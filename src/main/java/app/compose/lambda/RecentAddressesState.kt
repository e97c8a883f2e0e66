/*
 * The state used when the recent addresses list is not empty. Equality over the list lets a
 * StateFlow skip a new instance that holds the same rows.
 */
package app.compose.lambda

public class RecentAddressesState(
  public val addresses: List<AddressViewState>
) : AddressSheetBase() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecentAddressesState) return false
    if (addresses != other.addresses) return false
    return true
  }

  override fun hashCode(): Int {
    return addresses.hashCode()
  }

  override fun toString(): String {
    return "RecentAddresses(addresses=$addresses)"
  }
}
