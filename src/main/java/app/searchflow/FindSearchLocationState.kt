/*
 * Holds an optional SearchOrigin, a query of type z_2, and a list of SearchLocation results.
 */
package app.searchflow

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import j5.z_2

data class FindSearchLocationState(
    val searchOrigin: SearchOrigin?,
    val query: z_2,
    val results: List<SearchLocation>
)
