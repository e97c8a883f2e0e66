/*
 * Holds one key and value pair; toString labels it Metadatum.
 */
package app.menu4

data class ProductMetadatum(
  val key: String,
  val value: String,
) {
  override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
