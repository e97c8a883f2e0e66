package carthost

/** The view model the graph builds under this name (view-model slot 23): app.navigation.DispatchLocationViewModel. */
internal typealias CartViewModelHolder = app.navigation.DispatchLocationViewModel
