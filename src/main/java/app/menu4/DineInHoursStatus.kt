/*
 * Pairs an object's GraphQL __typename with its decoded CalendarStatus fragment.
 */
package app.menu4

data class DineInHoursStatus(
        val __typename: String,
        val calendarStatusFragment: CalendarStatus
)
