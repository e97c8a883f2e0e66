/*
 * Holds one metadata pair; both key and value are non-null strings.
 */
package app.menu4

data class Metadatum7(
  val key: String,
  val value: String
) {
}
