package signin

/**
 * Pairs one filled button's click handler with its label copy.
 */
data class FilledButtonFullState(
    val onClick: () -> Unit,
    val copy: String,
)
