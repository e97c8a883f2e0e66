package app.cart.input

/**
 * The schema's ProductCategory enum of a deal or reward. The loyalty mapper matches it by
 * declaration order (cake, food, treat, beverage, none).
 */
enum class ProductCategory(val rawValue: String) {
    CAKE("CAKE"),
    FOOD("FOOD"),
    TREAT("TREAT"),
    BEVERAGE("BEVERAGE"),
    NONE("NONE"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The constant whose raw value is rawValue, UNKNOWN__ for any other. */
        fun safeValueOf(rawValue: String): ProductCategory = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
