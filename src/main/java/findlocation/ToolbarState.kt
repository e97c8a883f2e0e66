package findlocation

/**
 * The filter screen's toolbar: its title, the back button and the clear-all button (FilterToolbar draws it).
 */
data class ToolbarState(
    val title: String,
    val backButton: BackButtonState,
    val clearButton: ClearButtonState,
)
