/*
 * Pairs a calendar status with an optional next event time; only nextEventTime may be null.
 */
package app.menu4

import app.cart.input.CalendarStatusType
import com.apollographql.apollo.api.Fragment

data class CalendarStatus(
  val status: CalendarStatusType,
  val nextEventTime: String?,
) : Fragment.Data {
  override fun toString(): String =
    "CalendarStatusFragment(status=$status, nextEventTime=$nextEventTime)"
}
