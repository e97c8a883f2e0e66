/*
 * Holds three required strings: id, name, and cost kept as text.
 */
package app.menu4

data class Item(
  public val id: String,
  public val name: String,
  public val cost: String,
)
