package app.ui.deals

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlin.reflect.KClass

/**
 * The compose shell's navigation host: [navController]'s graph, started at [startDestination] (a
 * typed route object) under [route], built by [builder] (a graph builder such as NavHostRoutes,
 * handed the NavGraphBuilder). A null transition is the library's default (a 700 ms fade; the pop
 * transitions follow enter and exit).
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier,
    route: KClass<*>?,
    enter: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    exit: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    popEnter: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    popExit: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
    builder: (Any?) -> Any?,
) {
    val enterTransition = enter ?: { fadeIn(animationSpec = tween(700)) }
    val exitTransition = exit ?: { fadeOut(animationSpec = tween(700)) }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        route = route,
        typeMap = emptyMap(),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnter ?: enterTransition,
        popExitTransition = popExit ?: exitTransition,
        sizeTransform = sizeTransform,
    ) {
        builder(this)
    }
}
