package app.dispatch

/**
 * A delivery status read live from the delivery service's tracking (the one the order-status poller stores while it
 * tracks an order), as opposed to one taken from the order itself or the end of tracking.
 */
typealias ActiveDispatchStatus = app.store2.Success
