package navigation

import navigationerror.NavDirectionsNavigationError

/**
 * What is reported when the current destination has no action for a navigation (the graph check
 * before navigate fails): the same report as navigationerror.NavDirectionsNavigationError's.
 */
val MissingNavigationAction: NavDirectionsNavigationError = NavDirectionsNavigationError.NAV_DIRECTIONS_NAVIGATION
