package loyalty

/** The view model the graph builds under this name (view-model slot 46): app.renlavik.MyDqViewModel. */
internal typealias LoyaltyWalletViewModel = app.renlavik.MyDqViewModel
