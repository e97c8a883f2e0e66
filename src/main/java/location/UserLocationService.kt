package location

/** The device-location service under the name the sign-in screens take it by. */
typealias UserLocationService = app.location3.NearbyRestaurantChecker
