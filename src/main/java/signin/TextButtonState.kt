package signin

/**
 * Represents the state of a text button with an onClick handler.
 *
 * @property copy The text to display for the button.
 * @property onClick Callback invoked when the button is clicked.
 */
data class TextButtonState(
    val onClick: () -> Unit,
    val copy: String
) {
    /** The onboarding sheet builds its label first. */
    constructor(copy: String, onClick: () -> Unit) : this(onClick, copy)

    /** The label, as the onboarding sheet reads it. */
    val text: String get() = copy
}
