package domain

/** The nearby restaurant search under the name the deal screens are given it by. */
typealias NearbyLocationSearchUseCase = app.auth.RestaurantLocator
