package menu

import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlin.reflect.KType

/** A menu category's screen. */
@Serializable
object MenuCategoryRoute {
    /** The nav types of the route's arguments that navigation can't carry by itself: none. */
    val typeMap: Map<KType, NavType<*>> = emptyMap()
}
