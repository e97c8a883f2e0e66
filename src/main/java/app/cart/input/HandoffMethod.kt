package app.cart.input

/** The schema's availability status of a store (its raw values are the constant names). */
enum class HandoffMethod(val rawValue: String) {
    ComingSoon("ComingSoon"),
    FdTexas("FdTexas"),
    FdQuebec("FdQuebec"),
    ItpClosed("ItpClosed"),
    ItpClosedWithNotice("ItpClosedWithNotice"),
    ItpOpen("ItpOpen"),
    ItpOpenClosingSoon("ItpOpenClosingSoon"),
    Breakfast("Breakfast"),
    Unavailable("Unavailable"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");

    /** The raw value under the name the input adapters read. */
    val value: String get() = rawValue

    companion object {
        /** Every constant. */
        @JvmField
        val all: List<HandoffMethod> = entries.toList()
    }
}
