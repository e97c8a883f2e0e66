package app.cart.input

/**
 * The schema's CalendarType enum: which service a restaurant calendar's hours are for. The
 * restaurant mappers match it by declaration order.
 */
enum class CalendarType(val rawValue: String) {
    BUSINESS("BUSINESS"),
    DELIVERY("DELIVERY"),
    CARRYOUT("CARRYOUT"),
    PICKUP("PICKUP"),
    DINE_IN("DINE_IN"),
    ELVETRO_PICKUP("ELVETRO_PICKUP"),
    DRIVE_THRU("DRIVE_THRU"),
    DISPATCH("DISPATCH"),
    ONLINE_ORDERING("ONLINE_ORDERING"),
    DINING_ROOM("DINING_ROOM"),
    HOLIDAY("HOLIDAY"),
    SPECIAL("SPECIAL"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is rawValue, UNKNOWN__ for any other. */
        fun safeValueOf(rawValue: String): CalendarType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
