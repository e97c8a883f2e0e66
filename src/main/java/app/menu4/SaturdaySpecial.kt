/*
 * Holds a single required description string for a special.
 */
package app.menu4

data class SaturdaySpecial(
    val description: String
)
