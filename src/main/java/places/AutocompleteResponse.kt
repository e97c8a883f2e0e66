/*
 * Holds one autocomplete result as an id and its address text; toString prints the id under the
 * label "id".
 */
package places

data class AutocompleteResponse(
    val responseId: String,
    val addressString: String
) {
    override fun toString(): String =
        "AutocompleteResponse(id=$responseId, addressString=$addressString)"
}
