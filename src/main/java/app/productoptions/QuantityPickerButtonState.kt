/*
 * Describes a quantity picker button's icon resource, content description, enabled flag and click
 * callback.
 */
package app.productoptions

data class QuantityPickerButtonState(
    val iconResId: Int,
    val contentDescription: String,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
)
