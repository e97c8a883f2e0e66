package placessearch

/** The view model the graph builds under this name (view-model slot 19): app.delivery.search.DeliveryAddressSearchViewModel. */
typealias PlacesViewModel = app.delivery.search.DeliveryAddressSearchViewModel
