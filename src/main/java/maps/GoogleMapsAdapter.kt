package maps

/** The Google places lookups (address autocomplete, place details) under the delivery search's name. */
typealias GoogleMapsAdapter = places.PlaceLookup
