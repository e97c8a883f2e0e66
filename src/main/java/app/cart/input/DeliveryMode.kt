package app.cart.input

/** The schema's handoff mode of a cart or order, as the ordering API writes it. */
enum class DeliveryMode(val rawValue: String) {
    PICKUP("PICKUP"),
    ELVETRO("ELVETRO"),
    DRIVETHRU("DRIVETHRU"),
    DINEIN("DINEIN"),
    DISPATCH("DISPATCH"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");

    /** The raw value under the name the input adapters read. */
    val value: String get() = rawValue

    companion object {
        /** Every constant. */
        @JvmField
        val all: List<DeliveryMode> = entries.toList()
    }
}
