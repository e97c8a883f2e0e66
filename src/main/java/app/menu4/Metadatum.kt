/*
 * Holds one metadata entry as a required string key and value.
 */
package app.menu4

data class Metadatum(
    val key: String,
    val value: String
)
