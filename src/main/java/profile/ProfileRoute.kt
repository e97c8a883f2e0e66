package profile

import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlin.reflect.KType

/** The account's profile screen. */
@Serializable
object ProfileRoute {
    /** The nav types of the route's arguments that navigation can't carry by itself: none. */
    val typeMap: Map<KType, NavType<*>> = emptyMap()
}
