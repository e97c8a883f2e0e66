package app.cart.input

/**
 * The schema's status of a store calendar. The declaration order matters: the store status is
 * mapped by ordinal (coming soon, closed, closed until, closing soon, temporarily closed,
 * temporarily unavailable, open, open until, then unknown).
 */
enum class CalendarStatusType(val rawValue: String) {
    COMING_SOON("COMING_SOON"),
    CLOSED("CLOSED"),
    CLOSED_UNTIL("CLOSED_UNTIL"),
    CLOSING_SOON("CLOSING_SOON"),
    TEMPORARILY_CLOSED("TEMPORARILY_CLOSED"),
    TEMPORARILY_UNAVAILABLE("TEMPORARILY_UNAVAILABLE"),
    OPEN("OPEN"),
    OPEN_UNTIL("OPEN_UNTIL"),
    UNKNOWN("UNKNOWN"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");
}
