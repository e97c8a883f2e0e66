package restauranthost

/** The view model the graph builds under this name (view-model slot 66): app.favorites.nav.RestaurantLocationViewModel. */
internal typealias RestaurantLocationViewModelHolder = app.favorites.nav.RestaurantLocationViewModel
