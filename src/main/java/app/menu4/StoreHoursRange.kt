/*
 * Pairs a __typename with its StoreHoursRange2; toString labels it Range1.
 */
package app.menu4

data class StoreHoursRange(
  val __typename: String,
  val storeHoursRangeFragment: StoreHoursRange2,
) {
  override fun toString(): String =
    "Range1(__typename=$__typename, storeHoursRangeFragment=$storeHoursRangeFragment)"
}
