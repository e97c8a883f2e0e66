package cartcreation

/** The view model the graph builds under this name (view-model slot 24): app.checkout.errors.DispatchRestaurantViewModel. */
internal typealias CartAnalyticsHolder = app.checkout.errors.DispatchRestaurantViewModel
