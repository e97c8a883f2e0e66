/*
 * Bundles a cart with its restaurant, menu and two timestamps so they travel together as one
 * value.
 */
package app.cart3

import app.menu2.Menu2
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import java.time.LocalDateTime

data class InProgressCart(
    val cart: Cart,
    val restaurant: Restaurant,
    val menu: Menu2,
    val localDateTime: LocalDateTime,
    val currentStoreTime: LocalDateTime
)
