package profile

/** Error key of a failed favorite-restaurant load. */
val RestaurantLoadFailure: LoadRestaurantFailure get() = LoadRestaurantFailure.LOAD_RESTAURANT
