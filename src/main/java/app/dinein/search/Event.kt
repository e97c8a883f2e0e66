package app.dinein.search

/**
 * One-off event of the dine-in restaurant search.
 */
sealed class Event {
    /** Set when the event is queued, so marking it handled removes this entry only. */
    var eventId: String? = null
}
