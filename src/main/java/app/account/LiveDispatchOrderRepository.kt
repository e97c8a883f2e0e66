package app.account

/** The delivery order tracker under the name the in-progress order and manual-fire screens read. */
typealias LiveDispatchOrderRepository = DispatchOrderStatusManager
