/*
 * A titled, subtitled option list with an optional label and a click handler.
 */
package app.choice

data class SelectOptionalState(
    val title: String,
    val subtitle: String,
    val options: List<String>,
    val optionalLabel: String,
    val onClick: () -> Unit
) : BaseModel()
