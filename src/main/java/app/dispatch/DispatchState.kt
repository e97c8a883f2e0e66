package app.dispatch

/**
 * Where a delivery order stands, as the recent orders cards label it: received by the restaurant (Pending, or a
 * status the app does not know yet: Received), picked up, on its way, delivered, canceled or scheduled.
 */
enum class DispatchState {
    Pending,
    Received,
    PickupInProgress,
    DeliveryInProgress,
    Delivered,
    Canceled,
    Scheduled,
}
