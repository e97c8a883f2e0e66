/*
 * Event carrying a selected restaurant, as an EditFavoriteLocationBase subtype.
 */
package app.favoritelocation

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

data class SelectLocation(
    val restaurant: Restaurant,
) : EditFavoriteLocationBase()
