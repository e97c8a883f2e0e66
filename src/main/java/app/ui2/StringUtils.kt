package app.ui2

/**
 * String checks called in static style.
 */
object StringUtils {
    /**
     * True when [value] has at least one non-whitespace character.
     */
    @JvmStatic
    fun isNotNullOrBlank(value: String?): Boolean = !value.isNullOrBlank()
}
