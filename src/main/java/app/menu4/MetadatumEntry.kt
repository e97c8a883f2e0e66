/*
 * Holds a non-null key and value, printed with the label Metadatum.
 */
package app.menu4

data class MetadatumEntry(val key: String, val value: String) {
    override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
