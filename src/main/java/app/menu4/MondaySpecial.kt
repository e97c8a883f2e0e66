/*
 * Holds one non-null description string.
 */
package app.menu4

data class MondaySpecial(
    val description: String
)
