package places

/** The place lookups (address autocomplete, place details, reverse geocoding) as PlaceLookup declares them. */
interface PlaceSearch
