/*
 * Holds a titled choice's current selection, its options and a click handler.
 */
package app.choice

data class ChosenState(
    val title: String,
    val selection: String,
    val options: List<String>,
    val onClick: () -> Unit
) : BaseModel()
