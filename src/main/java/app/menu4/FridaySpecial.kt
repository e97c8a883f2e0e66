/*
 * Holds a Friday special's description as a single non-null string.
 */
package app.menu4

data class FridaySpecial(
  val description: String,
)
