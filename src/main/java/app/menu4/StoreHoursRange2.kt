/*
 * Holds one start, end and weekday string triple as fragment data.
 */
package app.menu4

import xc.Fragment

data class StoreHoursRange2(
  val start: String,
  val end: String,
  val weekday: String,
) : Fragment.Data {
  override fun toString(): String = "StoreHoursRangeFragment(start=$start, end=$end, weekday=$weekday)"
}
