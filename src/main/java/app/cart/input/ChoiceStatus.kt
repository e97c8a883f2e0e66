package app.cart.input

/** The schema's country of a store or menu request. */
enum class ChoiceStatus(val rawValue: String) {
    US("US"),
    CA("CA"),

    /** A value this client does not know. */
    UNKNOWN__("UNKNOWN__");

    /** The raw value under the name the input adapters read. */
    val value: String get() = rawValue

    companion object {
        /** Every constant but UNKNOWN__. */
        @JvmField
        val knownValues: List<ChoiceStatus> = listOf(US, CA)

        /** Every constant. */
        @JvmField
        val all: List<ChoiceStatus> = entries.toList()
    }
}
