package app.searchlocation

/**
 * The search-location screen's route under the name FunctionDispatchReference kind 2 navigates to; the same
 * navigation (AccountNavigator.navigate(route, null)) is DispatchSheetAction kind 2 with FindSearchLocationRoute.
 */
typealias SearchLocationRoute = app.searchflow.FindSearchLocationRoute
