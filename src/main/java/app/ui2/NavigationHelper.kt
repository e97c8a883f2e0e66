package app.ui2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.netstate.Insights

/**
 * Navigation that tolerates a stale tap: when the current destination no longer knows the action
 * (a second tap after the first already navigated, or a screen that left the graph), the request
 * is logged and dropped instead of crashing the app.
 */
object NavigationHelper {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) {
        guarded(directions.actionId) { navController.navigate(directions) }
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(navController: NavController, actionId: Int, args: Bundle? = null) {
        guarded(actionId) { navController.navigate(actionId, args) }
    }

    @JvmStatic
    fun navigateTo(navController: NavController, directions: NavDirections) {
        navigate(navController, directions)
    }

    @JvmStatic
    fun navigateSafe(navController: NavController, directions: NavDirections) {
        navigate(navController, directions)
    }

    @JvmStatic
    @JvmOverloads
    fun navigateToAction(navController: NavController, actionId: Int, args: Bundle? = null) {
        navigate(navController, actionId, args)
    }

    @JvmStatic
    @JvmOverloads
    fun navigateWithArgs(navController: NavController, actionId: Int, args: Bundle?, options: NavOptions? = null) {
        guarded(actionId) { navController.navigate(actionId, args, options) }
    }

    @JvmStatic
    fun navigateToId(navController: NavController, actionId: Int, args: Bundle?, options: NavOptions?) {
        navigateWithArgs(navController, actionId, args, options)
    }

    private inline fun guarded(actionId: Int, navigation: () -> Unit) {
        try {
            navigation()
        } catch (e: IllegalArgumentException) {
            Insights.logFailure("Navigation action $actionId is unknown from the current destination", e)
        }
    }
}
