/*
 * Event carrying the restaurant whose new cart needs confirming.
 */
package app.dinein.search

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

data class NewCartCreationConfirmationNeeded(
  val restaurant: RestaurantDisplayModel
) : Event()
