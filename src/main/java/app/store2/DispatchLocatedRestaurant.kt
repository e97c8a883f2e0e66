package app.store2

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

/**
 * A restaurant found near a delivery address: DispatchRepository.searchRestaurantsNearAddress lists the parsed
 * Restaurants, and the address search maps each with RestaurantDisplayMapper.toDisplayModel(Restaurant).
 */
typealias DispatchLocatedRestaurant = Restaurant
