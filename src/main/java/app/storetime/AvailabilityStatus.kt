package app.storetime

/**
 * A restaurant's availability for ordering; the same values as the restaurant card shows, see
 * [app.restaurant.AvailabilityStatus].
 */
typealias AvailabilityStatus = app.restaurant.AvailabilityStatus
