package app.store2

/**
 * What is known about a dispatch order's delivery: [Idle] before the first status, a [Success]
 * from the status service, a [FromOrder] summary, or [CompletedOrder] once it has ended.
 */
typealias DispatchOrderInfo = StoreOpenStatus
