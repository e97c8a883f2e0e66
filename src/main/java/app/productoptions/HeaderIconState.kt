/*
 * Pairs a header icon resource id with its content description.
 */
package app.productoptions

data class HeaderIconState(
    val contentDescription: String,
    val iconResId: Int,
)
