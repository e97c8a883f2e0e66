package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.deal.state.SignUpStatus
import app.deal.state.SignUpSuccessState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.currentBackStackEntryAsState
import account.AccountGraph
import app.ui2.NavigationUtils
import home.HomeGraph
import rewards.RewardsGraph

/**
 * The Compose navigation's app state (ComposeActivity): the nav controller of the app's NavHost
 * and the moves the screens ask for. Routes are the app's serializable route objects.
 */
@Stable
class AccountNavigator(val navController: NavHostController) {

    /**
     * The sign-up success sheet's state and what dismissing it does: the compose shell's host
     * (uikit.MainNavHost) hands them over from its state on each composition.
     */
    var signUpSuccessState: SignUpSuccessState by mutableStateOf(SignUpSuccessState(SignUpStatus.INITIAL, null, false))
    var onDismissSignUpSuccess: () -> Unit by mutableStateOf({})

    /** Closes the sign-up success sheet. */
    fun dismissSignUpSuccess() {
        onDismissSignUpSuccess()
    }

    /** Closes the sign-up success sheet (its dismiss action), as [dismissSignUpSuccess]. */
    fun onDismiss() {
        dismissSignUpSuccess()
    }

    /** The route of the destination on top, or null before the graph is set. */
    fun getCurrentRoute(): String? = navController.currentDestination?.route

    /**
     * The bottom bar shows on the top-level destinations only: those of the root graph, and the
     * start screens of the bar's own graphs nested in it (home, rewards, account; not sign-in).
     */
    @Composable
    fun isBottomBarVisible(): Boolean {
        val entry by navController.currentBackStackEntryAsState()
        val destination = entry?.destination ?: return false
        val parent = destination.parent ?: return false
        val rootId = navController.graph.id
        return parent.id == rootId || (parent.parent?.id == rootId && parent.startDestinationId == destination.id &&
            BAR_GRAPHS.any { NavigationUtils.containsRoute(parent, it) })
    }

    /** To [route], with [navOptions] when given. */
    fun navigate(route: Any, navOptions: NavOptions?) {
        navController.navigate(route, navOptions)
    }

    /** Back one screen. */
    fun navigate() {
        navController.navigateUp()
    }

    /**
     * To a top-level destination: the back stack is cut to the start destination (its state kept),
     * and the destination's state is restored, so each tab keeps its own stack.
     */
    fun navigateTo(destination: Any) {
        navController.navigate(destination) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    /** To [route], with [navOptions] when given. */
    fun navigateTo(route: Any, navOptions: NavOptions?) {
        navigate(route, navOptions)
    }

    /**
     * Closes the sheet on top; then, when [route] is given, goes there, the back stack cut back to
     * [popUpTo] ([inclusive]: that destination too) when that is given.
     */
    fun dismissSheet(popUpTo: Any? = null, route: Any? = null, inclusive: Boolean = false) {
        navController.popBackStack()
        if (route != null) {
            navController.navigate(route) {
                if (popUpTo != null) {
                    popUpTo(popUpTo) {
                        this.inclusive = inclusive
                    }
                }
                launchSingleTop = true
            }
        }
    }

    /**
     * Back to the screen below (or, when [popUpTo] is given, to the one below that destination:
     * [inclusive]), handing it [results]: each pair is set on the screen's saved state under its
     * key, where the screen reads it.
     */
    fun navigateBackWithResult(results: Array<Pair<String, Any?>>, popUpTo: Any? = null, inclusive: Boolean = false) {
        if (popUpTo == null) {
            navController.popBackStack()
        } else {
            navController.popBackStack(popUpTo, inclusive)
        }
        val handle = navController.currentBackStackEntry?.savedStateHandle ?: return
        for ((key, value) in results) {
            handle[key] = value
        }
    }

    companion object {
        /** The graphs of the bottom bar's items (AppBottomBar): their start screens show the bar. */
        private val BAR_GRAPHS = listOf(HomeGraph::class, RewardsGraph::class, AccountGraph::class)

        /**
         * [dismissSheet] for Java callers: the bits of [defaults] mark the arguments left at their
         * default (1 popUpTo, 2 route, 4 inclusive).
         */
        @JvmStatic
        fun navigate(navigator: AccountNavigator, popUpTo: Any?, route: Any?, inclusive: Boolean, defaults: Int) {
            navigator.dismissSheet(
                if (defaults and 1 != 0) null else popUpTo,
                if (defaults and 2 != 0) null else route,
                if (defaults and 4 != 0) false else inclusive,
            )
        }

        /** The same as [navigate]. */
        @JvmStatic
        fun navigateDefaults(navigator: AccountNavigator, popUpTo: Any?, route: Any?, inclusive: Boolean, defaults: Int) =
            navigate(navigator, popUpTo, route, inclusive, defaults)
    }
}
