/*
 * A list of address rows with a heading. Two sections are equal when the heading and every row
 * match, and each row is compared with AddressViewState's own equality.
 */
package app.compose.lambda

public class RecentAddressesSection(
  public val heading: String,
  public val addresses: List<AddressViewState>
) : DeliveryOptionBase() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecentAddressesSection) return false
    if (heading != other.heading) return false
    if (addresses != other.addresses) return false
    return true
  }

  override fun hashCode(): Int {
    var result = heading.hashCode()
    result = 31 * result + addresses.hashCode()
    return result
  }

  override fun toString(): String {
    return "RecentAddresses(heading=$heading, addresses=$addresses)"
  }
}
