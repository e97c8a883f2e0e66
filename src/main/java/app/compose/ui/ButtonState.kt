package app.compose.ui

/**
 * UI model representing the state of a button.
 */
internal data class ButtonState(
    val text: String,
    val onClick: () -> Unit
)
