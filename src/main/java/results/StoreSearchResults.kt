package results

import app.search.SearchResultStatus

/** The delivery restaurant search found restaurants (its list may still be empty). */
object StoreSearchSuccess : SearchResultStatus() {
    override fun toString(): String = "SearchSuccess"
}

/** The delivery restaurant search found no restaurant for the address. */
object StoreSearchEmpty : SearchResultStatus() {
    override fun toString(): String = "NoStoresFound"
}
