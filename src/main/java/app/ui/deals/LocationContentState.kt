package app.ui.deals

/**
 * What the select-favorite-location screen shows below its search bar: a location prompt, a
 * no-results message or the restaurants found (app.favorites.nav's RequestLocation, NoResults and
 * Results, which extend the location search state).
 */
typealias LocationContentState = app.selectlocation.LocationSearchState
