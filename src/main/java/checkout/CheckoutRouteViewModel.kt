package checkout

/** The view model the graph builds under this name (view-model slot 11): app.checkout.ManualFireViewModel. */
typealias CheckoutRouteViewModel = app.checkout.ManualFireViewModel
