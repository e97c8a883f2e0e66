package findlocation

import kotlinx.collections.immutable.ImmutableList

/**
 * What FindLocationFilterScreen.FilterScaffold draws: the toolbar, the amenity rows and the show-locations button.
 */
data class FilterScreenState(
    val toolbar: ToolbarState,
    val items: ImmutableList<FilterItemState>,
    val showLocationsButton: ContactInfoUiState,
)
