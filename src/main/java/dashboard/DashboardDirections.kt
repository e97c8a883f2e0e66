package dashboard

import androidx.navigation.NavDirections
import app.di2.ActionGlobalFindLocationNavigation

/** The dashboard's view model under the package the graph and the host fragment name it from. */
typealias DashboardViewModel = app.dashboard.DashboardViewModel

/**
 * The dashboard's navigation actions, called the way the shrunk build calls them: with the mask of
 * the arguments left at their defaults (bit 0 the search type, bit 1 the pickup flag).
 */
object DashboardDirections {
    /**
     * Find a location, with no search type; the pickup flag keeps its default (pickup) when bit 1
     * is set and is off (a delivery search) otherwise.
     */
    fun actionGlobalFindLocation(defaultsMask: Int): NavDirections =
        ActionGlobalFindLocationNavigation(null, defaultsMask and 2 != 0)
}
