package app.geofence2

/** What Radar answered to a trip start. */
sealed class StartTripResult

/** The trip is running. */
object TripStarted : StartTripResult()

/** Radar refused the trip; [errorMessage] is its status, when it gave one. */
data class CartEmptyState(val errorMessage: String?) : StartTripResult()

/** The same results under the names the manual-fire handler and the analytics tracker read. */
typealias TripStartResult = StartTripResult
typealias StartTripSuccess = TripStarted
typealias TripStartFailed = CartEmptyState
