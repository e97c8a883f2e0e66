/*
 * Immutable description of one restaurant amenity: its labels, ordering, filter flags, type and
 * icon source.
 */
package app.compose.lambdas

import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType

data class AmenityState(
    val title: String,
    val displayName: String,
    val displayOrder: Int,
    val showInFilters: Boolean,
    val filterType: AmenityType,
    val iconImg: String
)
