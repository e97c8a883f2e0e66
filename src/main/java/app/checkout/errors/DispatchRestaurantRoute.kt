package app.checkout.errors

/** The restaurant selection's navigation route (restaurants, delivery address, recent address) under the name its view model reads it by. */
typealias DispatchRestaurantRoute = DispatchRestaurantSelectionRoute
