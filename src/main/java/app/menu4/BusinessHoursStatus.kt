package app.menu4

/**
 * __typename carries the GraphQL type name alongside the fragment data.
 */
data class BusinessHoursStatus(
    val typename: String,
    val calendarStatusFragment: CalendarStatus
)

/** The __typename under the name BusinessHoursStatus used to carry. */
val BusinessHoursStatus.__typename: String get() = typename
