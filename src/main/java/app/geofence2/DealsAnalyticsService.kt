package app.geofence2

/** The outcome of firing an order by hand. */
enum class DealsAnalyticsService {
    SUCCESS,
    FAILURE
}
