/*
 * Builds a nested graph keyed by a route class, runs the caller's block on it, then adds it to
 * this graph.
 */
package app.ui2

import androidx.navigation.NavGraphBuilder
import kotlin.reflect.KClass

const val defaultValue = 0

fun <T : Any> NavGraphBuilder.addRoute(
    route: KClass<T>,
    startDestination: Any,
    block: NavGraphBuilder.() -> Unit) {
    val nestedScope =
        NavGraphBuilder(provider, startDestination, route, emptyMap())
    nestedScope.block()
    destination(nestedScope)
}
