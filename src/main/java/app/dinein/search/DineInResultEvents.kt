package app.dinein.search

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

/**
 * The dine-in cart was created at the chosen restaurant (DineInSearchResultsViewModel.launchDineIn): the results
 * screen reports "DineInCartCreated" to the dashboard and goes back to it.
 */
class DineInCartCreated : Event()

/** The chosen restaurant's detail, to order there another way (DineInSearchResultsViewModel.launchPickUp). */
data class LocationDetailRequested(val restaurant: Restaurant) : Event()
