/*
 * A plain pair of key and value strings, printed as Metadatum.
 */
package app.menu4

data class Metadatum6(
  val key: String,
  val value: String,
) {
  override fun toString(): String {
    return "Metadatum(" +
        "key=$key, " +
        "value=$value" +
        ")"
  }
}
