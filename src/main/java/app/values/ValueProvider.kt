package app.values

/**
 * The stateless kind-selected helper the graph builds as ValueProvider(24) and ValueProvider(false, 27): the
 * CaseDispatcher that RestaurantDisplayMapper takes first (the view-model slots build it as CaseDispatcher(false, 27)).
 */
typealias ValueProvider = app.common2.CaseDispatcher
