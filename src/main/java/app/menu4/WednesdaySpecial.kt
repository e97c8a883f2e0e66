/*
 * Wraps a single non-null description string.
 */
package app.menu4

data class WednesdaySpecial(val description: String)
