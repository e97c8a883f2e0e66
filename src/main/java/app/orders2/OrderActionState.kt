/*
 * Order action button: click callback, label and style.
 */
package app.orders2

internal data class OrderActionState(
  val onClick: () -> Unit,
  val buttonText: String,
  val buttonStyle: ButtonStyle,
)
