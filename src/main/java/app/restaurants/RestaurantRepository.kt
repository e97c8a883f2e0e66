package app.restaurants

/** The restaurant lookups of the ordering API, under the name the dine-in lookup uses. */
typealias RestaurantRepository = app.account.AmenitiesRepository
