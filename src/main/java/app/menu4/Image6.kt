package app.menu4

/**
 * groupName is required, but fileName may be null.
 */
data class Image6(
  val groupName: String,
  val fileName: String?
) {
}
