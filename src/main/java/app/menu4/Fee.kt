/*
 * Holds a charge's amount and description, with an optional note and display override; toString
 * labels it Fee.
 */
package app.menu4

data class TenderType(
  val amount: Float,
  val description: String,
  val note: String?,
  val displayTextOverride: String?,
) {
  override fun toString(): String {
    return "Fee(" +
        "amount=$amount, " +
        "description=$description, " +
        "note=$note, " +
        "displayTextOverride=$displayTextOverride" +
        ")"
  }
}
