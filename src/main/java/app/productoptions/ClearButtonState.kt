/*
 * Describes the clear button's label, click callback and enabled flag.
 */
package app.productoptions

data class ClearButtonState(
    val isEnabled: Boolean,
    val onClick: () -> Unit,
    val text: String,
)
