/*
 * Holds the Tuesday special's one required, non-null description string.
 */
package app.menu4

data class TuesdaySpecial(
  val description: String
) {
}
