package maps

/** One autocomplete answer, whose id fetches the place's details. */
typealias PlaceReference = places.AutocompleteResponse
