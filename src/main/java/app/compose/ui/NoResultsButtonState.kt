package app.compose.ui

/**
 * UI model representing the state for the no results screen's button.
 *
 * @param text the button text.
 * @param onClick The action to perform when the button is clicked.
 * @param style The style of the button.
 */
internal data class NoResultsButtonState(
    val text: String,
    val onClick: () -> Unit,
    val style: CodeCardContent
)
