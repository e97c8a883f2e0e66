package app.choice

import androidx.compose.ui.graphics.Color

/**
 * Adds requiredColor over SelectOptionalState, so the required label gets its own color.
 */
data class SelectRequiredState(
    val title: String,
    val instructions: String,
    val choices: List<ChipItem>,
    val required: String,
    val requiredColor: Color,
    val onClick: () -> Unit
) : BaseModel()
