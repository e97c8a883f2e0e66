package findlocation

/**
 * The find-a-location filter view model under the name the view-model graph imports (slot 31 builds it with the
 * live events, the saved state and the amenities repository).
 */
typealias FindLocationViewModel = FilterViewModel
