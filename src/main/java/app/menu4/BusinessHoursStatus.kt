package app.menu4

/**
 * __typename carries the GraphQL type name alongside the fragment data.
 */
data class BusinessHoursStatus(
    val __typename: String,
    val calendarStatusFragment: CalendarStatus
)
