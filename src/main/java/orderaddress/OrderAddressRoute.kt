package orderaddress

import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlin.reflect.KType

/** The order setup's delivery address screen. */
@Serializable
object OrderAddressRoute {
    /** The nav types of the route's arguments that navigation can't carry by itself: none. */
    val typeMap: Map<KType, NavType<*>> = emptyMap()
}
