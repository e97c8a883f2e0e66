package navgraphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import kotlin.reflect.KClass

/**
 * Adds a nested graph under its typed route class to a compose navigation graph: it starts at
 * [startDestination] and [build] (one of the graph builders, NavHostRoutes' kinds) adds its
 * destinations.
 */
object NavigationGraphs {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun add(builder: NavGraphBuilder, graph: KClass<*>, startDestination: Any, build: (Any?) -> Any?) {
        builder.navigation(startDestination, graph as KClass<Any>, emptyMap(), emptyList(), null, null, null, null, null) {
            build(this)
        }
    }
}
