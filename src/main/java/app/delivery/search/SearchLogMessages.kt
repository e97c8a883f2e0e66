package app.delivery.search

import app.core.ErrorMapper

/** How a failed store search near the chosen address is reported. */
val StoresSearchLogMessage: ErrorMapper
    get() = SearchRestaurantsError.searchRestaurants

/** How a failed lookup of the chosen place's details is reported. */
val PlaceDetailsLogMessage: ErrorMapper
    get() = DeliveryAddressSearchError.instance
