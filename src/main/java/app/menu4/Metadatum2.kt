/*
 * Holds one non-null key and value; toString prints it with the label Metadatum.
 */
package app.menu4

data class Metadatum2(val key: String, val value: String) {
    override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
