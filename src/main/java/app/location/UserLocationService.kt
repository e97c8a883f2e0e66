package app.location

/** The device-location service under the name the dine-in lookup takes it by. */
typealias UserLocationService = app.location3.NearbyRestaurantChecker
