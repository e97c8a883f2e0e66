/*
 * Holds the label, click handler and icon for a customize button.
 */
package app.productoptions

data class CustomizeButtonState(
    val text: String,
    val onClick: () -> Unit,
    val iconResId: Int = 2131230967,
)
