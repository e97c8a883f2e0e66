package app.cart3

/**
 * When the order is made: as soon as possible, at a scheduled (advance) time, or when the guest
 * fires it on arrival. Callers branch on the ordinal and parcels store the constant name.
 */
enum class TimeMode(val value: String) {
    ASAP("asap"),
    SCHEDULED("advance"),
    MANUAL_FIRE("manualfire");

    /**
     * Looks a mode up by its API value.
     */
    class Lookup {
        // The match ignores case; an unknown or null value gives [default].
        fun fromString(value: String?, default: TimeMode?): TimeMode? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: default
    }

    companion object {
        @JvmField
        val logTag = Lookup()

        fun fromValue(value: String?, default: TimeMode?): TimeMode? = logTag.fromString(value, default)

        fun find(value: String?, default: TimeMode?): TimeMode? = logTag.fromString(value, default)
    }
}
