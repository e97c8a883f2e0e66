/*
 * Pairs a list of located restaurants with a search result status.
 */
package app.store2

import app.search.SearchResultStatus

data class DispatchRestaurantSearchResult(
    val restaurants: List<DispatchLocatedRestaurant>,
    val status: SearchResultStatus
)
