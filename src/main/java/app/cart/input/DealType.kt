package app.cart.input

/**
 * The schema's DealType enum. The loyalty mapper matches it by declaration order: the first four
 * are the occasion offers, the next two carry no occasion.
 */
enum class DealType(val rawValue: String) {
    WELCOME("WELCOME"),
    MOBILE_MONDAY("MOBILE_MONDAY"),
    THANK_YOU("THANK_YOU"),
    BIRTHDAY("BIRTHDAY"),
    STANDARD("STANDARD"),
    LIMITED_TIME("LIMITED_TIME"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is rawValue, UNKNOWN__ for any other. */
        fun safeValueOf(rawValue: String): DealType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
