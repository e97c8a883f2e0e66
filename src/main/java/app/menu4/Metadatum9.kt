/*
 * A key and value metadata pair, printed by toString as Metadatum.
 */
package app.menu4

data class Metadatum9(
    val key: String,
    val value: String
) {
    override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
