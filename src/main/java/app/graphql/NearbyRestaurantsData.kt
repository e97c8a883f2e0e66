package app.graphql

/** The DistanceToStoreConnectionFragment of app.menu4, under the name NearbyStoresData uses. */
typealias NearbyRestaurantsData = app.menu4.NearbyRestaurantsData
