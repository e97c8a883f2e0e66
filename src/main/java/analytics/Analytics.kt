package analytics

/**
 * The analytics holder the about-rewards view model takes. The graph builds it as the merged
 * DispatchHolder (its dispatchHolder() binding); the view model only keeps it.
 */
typealias Analytics = app.dispatch9.DispatchHolder
