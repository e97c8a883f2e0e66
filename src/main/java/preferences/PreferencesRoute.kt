package preferences

import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlin.reflect.KType

/** The account's preferences screen. */
@Serializable
object PreferencesRoute {
    /** The nav types of the route's arguments that navigation can't carry by itself: none. */
    val typeMap: Map<KType, NavType<*>> = emptyMap()
}
