package app.store2

/**
 * No dispatch order status has been received yet.
 */
object Idle : StoreOpenStatus()
