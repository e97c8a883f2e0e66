package app.store2

import app.search.SearchResultStatus

/**
 * The outcomes of a delivery restaurant search (DispatchRepository.searchRestaurantsNearAddress) under the
 * names the repository gives them; they are the SearchResultStatus kinds the address search tells apart.
 */
object DispatchRestaurantSearchReason {
    typealias SearchSuccess = results.StoreSearchSuccess
    typealias NoStoresFound = results.StoreSearchEmpty
    typealias DispatchError = app.store2.DispatchError

    /** No restaurant near the address is open now. */
    val NoStoresOpen: SearchResultStatus get() = app.store2.NoStoresOpen.INSTANCE
}
