/*
 * Holds a zero default and string helpers; capitalize turns "hELLO" into "Hello", and null counts
 * as blank.
 */
package app.ui2

object StringUtils2 {
    const val defaultValue = 0

    fun String.capitalize(): String =
        this.lowercase().replaceFirstChar {
            it.uppercase()
        }

    fun String?.isNotNullOrBlank(): Boolean {
        return !(this ?: "").isBlank()
    }
}
