package app.searchflow

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

/**
 * A location picked on the search screen. The view model gives each one an id as it is added, and
 * removes picks by that id.
 */
sealed class SearchLocationItem {
    abstract val searchLocation: SearchLocation

    var id: String? = null
}

/** A pick made from the primary search origin. */
data class PrimarySearchLocationItem(override val searchLocation: SearchLocation) : SearchLocationItem()

/** A pick made from the secondary search origin. */
data class SecondarySearchLocationItem(override val searchLocation: SearchLocation) : SearchLocationItem()
