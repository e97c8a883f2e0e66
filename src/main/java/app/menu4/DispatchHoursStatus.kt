/*
 * Wraps a CalendarStatus with its typename; toString prints the typename under the label
 * __typename.
 */
package app.menu4

data class DispatchHoursStatus(val typename: String, val calendarStatusFragment: CalendarStatus) {
    override fun toString(): String =
        "DispatchHoursStatus(__typename=$typename, calendarStatusFragment=$calendarStatusFragment)"
}
