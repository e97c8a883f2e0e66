/*
 * Holds a required key/value string pair; toString labels it Metadatum.
 */
package app.menu4

data class Metadatum10(
  val key: String,
  val value: String,
) {
  override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
