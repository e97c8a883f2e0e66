package orders

/** The in-progress order's repository under the name the deep-link resolver imports (as SignInInteractor names it). */
typealias InProgressOrderRepository = app.account.InProgressOrderTracker
