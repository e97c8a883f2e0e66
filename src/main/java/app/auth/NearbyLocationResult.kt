package app.auth

/**
 * Outcome of looking up the restaurants near a location: the restaurants found, a failure, or no
 * usable location to search from.
 */
sealed class NearbyLocationResult
