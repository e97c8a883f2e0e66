package app.cart.input

/** The schema's CouponAction enum: what the last cart update did to the coupon. */
enum class CouponAction(val rawValue: String) {
    NO_CHANGE("NO_CHANGE"),
    APPLIED("APPLIED"),
    REMOVED("REMOVED"),
    ERROR("ERROR"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is rawValue, UNKNOWN__ for any other. */
        fun safeValueOf(rawValue: String): CouponAction = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
