package app.menu4

import app.cart.input.CalendarStatusType
import xc.l_2

data class CalendarStatus(
  val status: CalendarStatusType,
  val nextEventTime: String?,
) : l_2 {
  /**
   * Prints as CalendarStatusFragment, and nextEventTime shows as null when absent.
   */
  override fun toString(): String =
    "CalendarStatusFragment(status=$status, nextEventTime=$nextEventTime)"
}
