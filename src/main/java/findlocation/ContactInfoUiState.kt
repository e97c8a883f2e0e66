package findlocation

/**
 * The filter screen's show-locations button: its text (the matching count) and its click action.
 */
data class ContactInfoUiState(
    val title: String,
    val onClick: () -> Unit,
)
