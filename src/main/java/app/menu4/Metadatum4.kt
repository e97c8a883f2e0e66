/*
 * Holds one metadata entry as a required key and value, with a custom string form.
 */
package app.menu4

data class Metadatum4(
    val key: String,
    val value: String
) {
    override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
