package app.menu4

data class Metadatum5(
    /**
     * The key for the metadata entry.
     */
    val key: String,
    /**
     * The value associated with the metadata key.
     */
    val `value`: String,
) {
    /**
     * Prints the name Metadatum, not Metadatum5. Both fields are always non-null.
     */
    override fun toString(): String = "Metadatum(key=$key, value=$value)"
}
