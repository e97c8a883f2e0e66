package app.cart.input

/** The schema's unit of a store's distance. */
enum class DistanceType(val rawValue: String) {
    MILES("MILES"),
    KILOMETERS("KILOMETERS"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");
}
