package app.location.search

import deals.DealsList

/**
 * LocationSearchScreen renders each element of data as one AddressSearchResultItem row.
 */
data class Content(
        val data: DealsList,
) : AddressResultsState()
