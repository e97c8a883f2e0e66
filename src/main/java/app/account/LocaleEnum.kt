package app.account

/**
 * Where the user's locale came from, stored under "localeSource" with [code] and sent as a user
 * trait: the selected restaurant's country and region, or not known.
 */
enum class LocaleEnum(val rawValue: String) {
    Restaurant("restaurant"),
    Unknown("unknown");

    /** The value stored in the settings. */
    val code: String get() = rawValue

    companion object {
        /** Every source, for reading a stored value back. */
        val all: List<LocaleEnum> get() = entries
    }
}
