/*
 * A NamedItem subtype carrying one SearchLocation, compared by value.
 */
package app.searchflow

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation

data class PopBackStack(val searchLocation: SearchLocation) : NamedItem()
