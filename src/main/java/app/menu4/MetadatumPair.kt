/*
 * A string key and value pair whose toString labels itself Metadatum1.
 */
package app.menu4

data class MetadatumPair(
    val key: String,
    val value: String
) {
    override fun toString(): String = "Metadatum1(key=$key, value=$value)"
}
