/*
 * Provides helpers for matching Navigation routes and for reading the night-mode flag from a
 * context's configuration.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import kotlin.reflect.KClass

object NavigationUtils {
    /**
     * Returns true when the destination or any parent graph in its hierarchy has the given route
     * class; a null destination gives false.
     */
    @JvmStatic
    fun containsRoute(destination: NavDestination?, route: KClass<*>): Boolean {
        if (destination == null) return false
        for (node in destination.hierarchy) {
            if (node.hasRoute(route)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isDarkMode(context: Context): Boolean {
        // Masking uiMode keeps only the night bits, so an undefined night mode counts as not dark.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
