package app.menu4

data class SundaySpecial(
  val description: String,
) {
  /**
   * Gives the same text the data-class default would: SundaySpecial(description=...).
   */
  override fun toString(): String {
    return "SundaySpecial(" +
        "description=$description" +
        ")"
  }
}
