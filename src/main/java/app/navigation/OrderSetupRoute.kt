package app.navigation

import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlin.reflect.KType

/**
 * The order setup's first screen: [mode] is how the order is handed over; [restaurantId] a
 * restaurant already chosen, null for none.
 */
@Serializable
data class OrderSetupRoute(val mode: OrderMode, val restaurantId: String? = null) {
    companion object {
        /** The nav types of the route's arguments that navigation can't carry by itself: none (the mode travels by name). */
        val typeMap: Map<KType, NavType<*>> = emptyMap()
    }
}
