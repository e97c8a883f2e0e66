package composeroutes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Adds a screen to a compose navigation graph under its typed route class, the form the compose
 * shell's graph builders (NavHostRoutes) call: the route's nav types and deep links, the four
 * transitions (null: the host's), and the screen's compiled composable lambda.
 */
object ComposableRoutes {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun add(
        builder: NavGraphBuilder,
        route: KClass<*>,
        typeMap: Map<KType, NavType<*>>,
        deepLinks: List<NavDeepLink>,
        enter: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
        exit: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
        popEnter: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
        popExit: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
        content: Any,
    ) {
        // The compiled lambda is the library's ComposableLambda; it is called with the scope, the
        // entry, the current composer and no changed flags (the screen always recomposes).
        val screen = content as ComposableLambda
        builder.composable(
            route as KClass<Any>, typeMap, deepLinks, enter, exit, popEnter, popExit, null
        ) { entry ->
            screen.invoke(this, entry, currentComposer, 0)
        }
    }
}
