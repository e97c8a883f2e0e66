package repository

/** The restaurants repository (store lookups on the ordering API) under the name this package's callers import. */
typealias RestaurantRepository = app.account.AmenitiesRepository
