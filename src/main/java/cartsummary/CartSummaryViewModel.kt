package cartsummary

/** The view model the graph builds under this name (view-model slot 3): app.bottomnav.CartViewModel. */
typealias CartSummaryViewModel = app.bottomnav.CartViewModel
