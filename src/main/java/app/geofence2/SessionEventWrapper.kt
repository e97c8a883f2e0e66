package app.geofence2

/**
 * The answer of a geofence check: the device's location with the geofence it is in ([Success]),
 * or a failure ([UnknownError]).
 */
sealed class SessionEventWrapper
