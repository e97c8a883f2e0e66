package dealslist

/** The view model the graph builds under this name (view-model slot 18): deals.DealsViewModel. */
typealias DealsViewModel = deals.DealsViewModel
