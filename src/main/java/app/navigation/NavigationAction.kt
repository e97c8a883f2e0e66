package app.navigation

/**
 * A navigation graph action with its arguments (getActionId/getArguments), under the name the map
 * screen's generated actions implement (ActionFindLocationFragmentToFindSearchLocationFragment,
 * ActionFindLocationMapFragmentToLocationDetailFragment).
 */
interface NavigationAction : androidx.navigation.NavDirections
