/*
 * Holds a named set of color hex strings, all nullable.
 */
package app.menu4

data class ColorScheme(
  @JvmField
  val title: String?,
  @JvmField
  val backgroundHexValue: String?,
  @JvmField
  val textAndIconHexValue: String?,
  @JvmField
  val borderHexValue: String?,
)
