package app.geofence2

/**
 * An unexpected failure, holding the received [throwable].
 */
data class UnknownError(val throwable: Throwable) : SessionEventWrapper() {

}
