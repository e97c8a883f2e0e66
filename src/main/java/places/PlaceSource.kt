package places

/** What the view-model graph hands the view models under this name (slots 19 take it as PlaceLookup). */
typealias PlaceSource = places.PlaceLookup
