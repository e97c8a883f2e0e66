package dineinsearch

/** The view model the graph builds under this name (view-model slot 26): app.favoritelocation.NearbyLocationsViewModel. */
typealias DineInSearchViewModel = app.favoritelocation.NearbyLocationsViewModel
