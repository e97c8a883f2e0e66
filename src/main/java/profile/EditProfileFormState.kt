package profile

/** The view model the graph builds under this name (view-model slot 5): app.ordertime.OrderTimesViewModel. */
typealias EditProfileFormState = app.ordertime.OrderTimesViewModel
