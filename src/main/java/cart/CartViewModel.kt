package cart

/** The view model the graph builds under this name (view-model slot 9): app.cart2.CartViewModel. */
typealias CartViewModel = app.cart2.CartViewModel
