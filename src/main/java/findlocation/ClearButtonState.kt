/*
 * Describes a clear button: whether it shows, its click handler and its label.
 */
package findlocation

data class ClearButtonState(
    val visible: Boolean,
    val onClick: () -> Unit,
    val text: String,
)
