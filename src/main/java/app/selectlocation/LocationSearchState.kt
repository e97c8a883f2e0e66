package app.selectlocation

/**
 * State of a location search: results, no results, or a request for the device location.
 */
abstract class LocationSearchState
