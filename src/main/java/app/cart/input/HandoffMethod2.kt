package app.cart.input

/** The schema's handoff method of a cart or menu request. */
enum class HandoffMethod2(val rawValue: String) {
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
        /** Every constant but UNKNOWN__. */
        fun knownValues(): List<HandoffMethod2> = entries.filter { it != UNKNOWN__ }
    }
}
