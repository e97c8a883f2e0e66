package app.cart.input

/**
 * The schema's delivery status of a dispatch order. The declaration order matters: the delivery
 * model maps by ordinal (pending, pickup in progress, delivery in progress, delivered, canceled,
 * scheduled).
 */
enum class OrderStatusCode(val rawValue: String) {
    PENDING("PENDING"),
    PICKUP_IN_PROGRESS("PICKUP_IN_PROGRESS"),
    DELIVERY_IN_PROGRESS("DELIVERY_IN_PROGRESS"),
    DELIVERED("DELIVERED"),
    CANCELED("CANCELED"),
    SCHEDULED("SCHEDULED"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** Every constant but UNKNOWN__. */
        fun knownValues(): List<OrderStatusCode> = entries.filter { it != UNKNOWN__ }
    }
}
