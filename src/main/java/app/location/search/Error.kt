/*
 * A failed search: the header is shown uppercased above the body, under the graphic.
 */
package app.location.search

data class Error(
        val headerText: String,
        val bodyText: String,
) : AddressResultsState()
