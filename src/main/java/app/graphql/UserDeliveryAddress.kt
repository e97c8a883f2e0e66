/*
 * Holds one saved delivery address as seven nullable strings, in the order the
 * FetchUserDeliveryAddressesQuery document selects them; equality compares all seven, and a null
 * value counts as equal only to another null.
 */
package app.graphql

class UserDeliveryAddress(
  val id: String?,
  val streetAddress: String?,
  val building: String?,
  val city: String?,
  val zipCode: String?,
  val specialInstructions: String?,
  val phoneNumber: String?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserDeliveryAddress) return false
    if (id != other.id) return false
    if (streetAddress != other.streetAddress) return false
    if (building != other.building) return false
    if (city != other.city) return false
    if (zipCode != other.zipCode) return false
    if (specialInstructions != other.specialInstructions) return false
    if (phoneNumber != other.phoneNumber) return false
    return true
  }

  /**
   * Each null value adds 0 in place of a hash, so an address with every value null hashes to 0.
   * With only id hashing to 1 and the rest null, the result is 1*31^6, which is 887503681.
   */
  public override fun hashCode(): Int {
    var hash = id?.hashCode() ?: 0
    hash = hash * 31 + (streetAddress?.hashCode() ?: 0)
    hash = hash * 31 + (building?.hashCode() ?: 0)
    hash = hash * 31 + (city?.hashCode() ?: 0)
    hash = hash * 31 + (zipCode?.hashCode() ?: 0)
    hash = hash * 31 + (specialInstructions?.hashCode() ?: 0)
    hash = hash * 31 + (phoneNumber?.hashCode() ?: 0)
    return hash
  }

  public override fun toString(): String = "UserDeliveryAddress(id=${id}, streetAddress=${streetAddress}, building=${building}, city=${city}, zipCode=${zipCode}, specialInstructions=${specialInstructions}, phoneNumber=${phoneNumber})"
}
