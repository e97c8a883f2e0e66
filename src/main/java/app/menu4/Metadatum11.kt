/*
 * A key and value pair, both required strings.
 */
package app.menu4

public data class Metadatum11(
  public val key: String,
  public val value: String,
) {
  /**
   * The output label is Metadatum, not Metadatum11.
   */
  override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
