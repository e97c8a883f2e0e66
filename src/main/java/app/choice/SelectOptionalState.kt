package app.choice

/**
 * Unlike SelectRequiredState, the optional label is plain text with no color.
 */
data class SelectOptionalState(
    val title: String,
    val instructions: String,
    val choices: List<ChipItem>,
    val optional: String,
    val onClick: () -> Unit
) : BaseModel()
