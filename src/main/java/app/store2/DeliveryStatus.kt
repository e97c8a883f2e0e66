package app.store2

/**
 * Progress of a dispatch (delivery) order as the delivery service reports it; a status string the
 * app does not know becomes [Unknown].
 */
enum class DeliveryStatus {
    Pending,
    Scheduled,
    PickupInProgress,
    DeliveryInProgress,
    Delivered,
    Canceled,
    Unknown,
}
