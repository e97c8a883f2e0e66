package signin

/**
 * Represents the state of a button in the rebranded email sign-in component.
 *
 * @property onClick Callback invoked when the button is clicked.
 */
data class RebrandEmailSignInButtonState(
    val onClick: () -> Unit,
    val buttonCopy: String,
    val supportingCopy: String,
) {
    /** The onboarding sheet builds its labels first. */
    constructor(buttonCopy: String, supportingCopy: String, onClick: () -> Unit) : this(onClick, buttonCopy, supportingCopy)

    /** The button's label, as the onboarding footer reads it. */
    val buttonText: String get() = buttonCopy

    /** The text before the button, as the onboarding footer reads it. */
    val promptText: String get() = supportingCopy
}
