package app.orders2

/** The recent orders screen's states under the names its content (RecentOrdersView.kt) builds and matches them by. */
internal typealias LoggedOutState = LoggedOut

internal typealias NoRecentOrdersState = NoRecentOrders

internal typealias RecentOrdersState = RecentOrders
