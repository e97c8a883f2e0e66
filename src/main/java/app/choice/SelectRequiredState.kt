/*
 * A titled, subtitled option list with a required label, that label's colour and a click handler.
 */
package app.choice

import androidx.compose.ui.graphics.Color

data class SelectRequiredState(
    val title: String,
    val subtitle: String,
    val options: List<String>,
    val requiredLabel: String,
    val labelColor: Color,
    val onClick: () -> Unit
) : BaseModel()
