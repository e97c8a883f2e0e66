package app.choice

/**
 * Holds the current value in choice alongside all choices, with no instructions field.
 */
data class ChosenState(
    val title: String,
    val choice: String,
    val choices: List<ChipItem>,
    val onClick: () -> Unit
) : BaseModel()
