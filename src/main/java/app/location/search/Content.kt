/*
 * A search that returned results; each list entry becomes one clickable row.
 */
package app.location.search

import kotlinx.collections.immutable.ImmutableList

data class Content(
        val data: ImmutableList<AddressSearchResultDisplayModel>,
) : AddressResultsState()
