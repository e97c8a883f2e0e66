/*
 * Wraps one feature id; equality, hash and printed form all depend on that id alone, so equal ids
 * make equal instances.
 */
package app.menu4

class Amenity2(
  val featureId: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Amenity2) return false
    if (this.featureId != other.featureId) return false
    return true
  }

  public override fun hashCode(): Int = this.featureId.hashCode()

  public override fun toString(): String = "Amenity(featureId=${featureId})"
}
