package app.menu4

/**
 * Colours are kept as raw hex strings, and each one may be absent.
 */
data class ColorScheme(
  val title: String?,
  val backgroundHexValue: String?,
  val textAndIconHexValue: String?,
  val borderHexValue: String?,
)
