package app.account

import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

/**
 * The store [order] was placed at. Apart from AmenitiesRepository so that the repository does not
 * wait for the domain Order to compile.
 */
suspend fun AmenitiesRepository.getRestaurant(order: Order): Restaurant = fetchRestaurant(order.restaurantId)
