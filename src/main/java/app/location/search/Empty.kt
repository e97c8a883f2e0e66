/*
 * No matches: only body text is shown under the graphic, with no header.
 */
package app.location.search

data class Empty(
        val bodyText: String,
) : AddressResultsState()
