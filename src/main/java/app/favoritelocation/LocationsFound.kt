package app.favoritelocation

import x30.b_2

/**
 * Search results split into available and unavailable restaurant lists.
 */
data class LocationsFound(
    val availableRestaurants: b_2,
    val unavailableRestaurants: b_2,
) : CodeCardContent()
