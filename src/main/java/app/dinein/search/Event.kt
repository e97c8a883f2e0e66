package app.dinein.search

/**
 * One-off event of the dine-in restaurant search.
 */
sealed class Event
