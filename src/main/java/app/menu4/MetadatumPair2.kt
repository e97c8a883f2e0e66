/*
 * Module-internal key and value pair, printed with the label Metadatum.
 */
package app.menu4

internal data class MetadatumPair2(val key: String, val value: String) {
    override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
