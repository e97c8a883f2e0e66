package signin

/**
 * Pairs one filled button's click handler with its label copy.
 */
data class FilledButtonFullState(
    val onClick: () -> Unit,
    val copy: String,
) {
    /** The onboarding sheet builds its label first. */
    constructor(copy: String, onClick: () -> Unit) : this(onClick, copy)

    /** The label, as the onboarding sheet reads it. */
    val text: String get() = copy
}
